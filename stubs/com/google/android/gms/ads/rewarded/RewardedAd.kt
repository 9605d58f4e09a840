// Stand-in for Google Mobile Ads' rewarded ad: renkBulucu only names the type.
package com.google.android.gms.ads.rewarded

class RewardedAd
