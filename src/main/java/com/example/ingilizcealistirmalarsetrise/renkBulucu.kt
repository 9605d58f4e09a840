/*
 * Runs a one-screen English-to-Turkish vocabulary quiz with a score, three lives and ads.
 * rasgeleSoru draws an English word from ingColor and finds its Turkish answer through a long
 * if/else chain, storing it in turkceCevap. It puts that answer in one of four option views picked
 * at random, fills the other three from trColor, and sets new click listeners for that question. A
 * correct tap calls artiOn, which raises the score, plays a sound, flashes the background and
 * opens a dialog whose image starts the next question. A wrong tap calls eksiElli, which takes 50
 * points and a life, and when no lives are left it shows a game-over dialog that restarts the
 * game.
 */
package com.example.ingilizcealistirmalarsetrise

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd

import kotlin.random.Random

/**
 * Hosts the whole quiz. The mutable fields below carry the game state from one rasgeleSoru, artiOn
 * or eksiElli call to the next.
 */
class renkBulucu : AppCompatActivity() {

    /**
     * Set by the load callbacks in artiOn, to the loaded ad on success or to null on failure.
     * artiOn shows it only when it is not null.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private var mRewardedAd: RewardedAd? = null

    /**
     * Running score. artiOn adds 25, eksiElli subtracts 50, and it can go negative. The game-over
     * restart sets it back to 0.
     */
    private var skorSayi = 0


    /**
     * Pool of English prompt words. The if/else chain in rasgeleSoru, not the array position,
     * pairs each word with its Turkish answer, so the order here doesn't need to match trColor.
     */
    val ingColor = arrayOf("Green", "Yellow", "Red", "White", "Brown", "Purple", "Grey", "Silver", "Navy blue", "Black","Zero", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten",
                    "Apple", "Pear", "Banana", "Orange", "Cherry", "Lemon", "Apricot", "Blackberry", "Fig", "Grape", "Mandarin", "Melon", "Pineapple", "Strawberry",
                    "Cat", "Dog", "Parrot", "Bird",
                    "After", "Art", "Age", "Alone", "Attorney", "Author", "Award", "Away", "Baby", "Bad", "Back", "Bean", "Beautiful", "Begin",
                    "Big", "Birth", "Break", "Cow", "Disrupt", "Dream", "Fish", "Fire", "Fabric", "Grow", "Glove", "Good", "Honey",
                    "Hair", "Hate", "Head", "Key", "Know", "Laugh", "Lazy", "Left", "Level", "Life", "Milk", "Monkey",)

    /**
     * Pool for the three wrong options. It is only read through random() and filter(), never by
     * index, so its length and order don't have to match ingColor.
     */
    val trColor= arrayOf("Yeşil", "Sarı", "Kırmızı", "Beyaz", "Turuncu", "Kahverengi", "Mor", "Gri", "Gümüş", "Lacivert", "Siyah",
            "Sıfır", "Bir", "İki", "Üç", "Dört", "Beş", "Altı", "Yedi", "Sekiz", "Dokuz", "On",
            "Elma", "Armut", "Muz", "Portakal", "Kiraz", "Limon", "Kayısı", "Böğürtlen", "İncir", "Üzüm", "Mandalina", "Kavun", "Ananas", "Çilek",
            "Kedi", "Köpek", "Papağan", "Kuş",
            "Sonra", "Sanat", "Yaş", "Yalnız", "Avukat", "Yazar", "Ödül", "Uzak", "Bebek", "Kötü", "Arka", "Fasulye", "Güzel", "Başlamak", "Büyük",
            "Doğum", "Kırmak", "İnek", "Bozmak", "Hayal","Balık", "Ateş", "Kumaş", "Büyümek", "İyi", "Bal", "Saç", "Nefret", "Baş", "Anahtar", "Bi̇lmek", "Gülmek", "Tembel",
            "Sol", "Sevi̇ye", "Hayat", "Süt" ,"Maymun" )

    /**
     * Turkish answer for the question now on screen. It is written by the chain in rasgeleSoru and
     * read when filling and filtering the options. If no branch matches, it keeps the previous
     * question's value.
     */
    var turkceCevap = ""

    /**
     * Length of the feedback countdown in units of 500 ms. The timers in artiOn and eksiElli
     * decrement it on each tick and set it back to 1 in onFinish.
     */
    var time = 1L

    /**
     * Lives left, starting at 3. eksiElli decrements it before checking, so the values 2, 1 and 0
     * each hide one heart view, and 0 ends the game.
     */
    var canSayisi = 3

    /**
     * Assigned from the layout in rasgeleSoru before its first loadAd, so it is never read before
     * initialization.
     */
    lateinit var mAdView: AdView

    /**
     * Counts correct answers toward the next interstitial. artiOn wraps it from 4 back to 0.
     */
    var kacReklamOldu = 0


    /**
     * The layout must be set before rasgeleSoru runs, because every view it touches is looked up
     * with findViewById on this content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_renk_bulucu)
        skorSayi = 0

        // The first question is shown as soon as the screen opens. Later questions come only from
        // the dialog image in artiOn or the restart in eksiElli.
        rasgeleSoru()


    }


    /**
     * Builds one question from start to end: it picks the prompt, resolves the answer, loads a
     * banner, places the answer in a random slot, fills the other slots and replaces all four
     * click listeners. Each call is a full reset of the options, so listeners left from the
     * previous question never survive.
     */
    private fun rasgeleSoru(){



        val rastgeleRenk = findViewById<TextView>(R.id.rastgeleRenk)
        val cevapbir = findViewById<TextView>(R.id.cevapbir)
        val cevapiki = findViewById<TextView>(R.id.cevapiki)
        val cevapuc = findViewById<TextView>(R.id.cevapuc)
        val cevapdort = findViewById<TextView>(R.id.cevapdort)

        // Per-question flags, one per slot. The click lambdas capture them, so they start at 0 for
        // every new question. After the first correct tap, tapping the same slot again shows a
        // toast instead of scoring twice.
        var kazandi=0
        var kazandiIki=0
        var kazandiUc=0
        var kazandiDort=0



        val context = this
        // Called again at the banner setup below, so ads are initialized before any load in this
        // method.
        MobileAds.initialize(context) {}

        // random() picks uniformly from all entries of ingColor, so a word can come up in
        // back-to-back questions.
        rastgeleRenk.text = ingColor.random().toString()

        // Matches the prompt text against each English word in turn and sets the Turkish answer.
        // Example: "Pear" fails every test above it and sets turkceCevap to "Armut".
        if (rastgeleRenk.text=="Green"){

            turkceCevap="Yeşil"

        }else if(rastgeleRenk.text=="Yellow"){

            turkceCevap="Sarı"


        }else if(rastgeleRenk.text==("Red")){
            turkceCevap="Kırmızı"

        }else if(rastgeleRenk.text=="White"){
            turkceCevap="Beyaz"

        }else if(rastgeleRenk.text=="Orange"){
            turkceCevap="Turuncu"

        }else if(rastgeleRenk.text=="Brown"){
            turkceCevap="Kahverengi"

        }else if(rastgeleRenk.text=="Purple"){
            turkceCevap="Mor"

        }else if(rastgeleRenk.text=="Grey"){
            turkceCevap="Gri"

        }else if(rastgeleRenk.text=="Silver"){
            turkceCevap="Gümüş"

        }else if(rastgeleRenk.text=="Navy blue"){
            turkceCevap="Lacivert"

        }else if(rastgeleRenk.text=="Black"){
            turkceCevap="Siyah"

        }else if(rastgeleRenk.text=="Zero"){
            turkceCevap="Sıfır"

        }else if(rastgeleRenk.text=="One"){
            turkceCevap="Bir"

        }else if(rastgeleRenk.text=="Two"){
            turkceCevap="İki"

        }else if(rastgeleRenk.text=="Three"){
            turkceCevap="Üç"

        }else if(rastgeleRenk.text=="Four"){
            turkceCevap="Dört"

        }else if(rastgeleRenk.text=="Five"){
            turkceCevap="Beş"

        }else if(rastgeleRenk.text=="Six"){
            turkceCevap="Altı"

        }else if(rastgeleRenk.text=="Seven"){
            turkceCevap="Yedi"

        }else if(rastgeleRenk.text=="Eight"){
            turkceCevap="Sekiz"

        }else if(rastgeleRenk.text=="Nine"){
            turkceCevap="Dokuz"

        }else if(rastgeleRenk.text=="Ten"){
            turkceCevap="On"

        }else if(rastgeleRenk.text=="Apple"){
            turkceCevap="Elma"

        }else if(rastgeleRenk.text=="Pear"){
            turkceCevap="Armut"

        }else if(rastgeleRenk.text=="Banana"){
            turkceCevap="Muz"

        }else if(rastgeleRenk.text=="Cherry"){
            turkceCevap="Kiraz"

        }else if(rastgeleRenk.text=="Lemon"){
            turkceCevap="Limon"

        }else if(rastgeleRenk.text=="Apricot"){
            turkceCevap="Kayısı"

        }else if(rastgeleRenk.text=="Blackberry"){
            turkceCevap="Böğürtlen"

        }else if(rastgeleRenk.text=="Fig"){
            turkceCevap="İncir"

        }else if(rastgeleRenk.text=="Grape"){
            turkceCevap="Üzüm"

        }else if(rastgeleRenk.text=="Mandarin"){
            turkceCevap="Mandalina"

        }else if(rastgeleRenk.text=="Melon"){
            turkceCevap="Kavun"

        }else if(rastgeleRenk.text=="Pineapple"){
            turkceCevap="Ananas"

        }else if(rastgeleRenk.text=="Strawberry"){
            turkceCevap="Çilek"

        }

        else if(rastgeleRenk.text=="Cat"){
            turkceCevap="Kedi"

        }else if(rastgeleRenk.text=="Dog"){
            turkceCevap="Köpek"

        }else if(rastgeleRenk.text=="Parrot"){
            turkceCevap="Papağan"

        }else if(rastgeleRenk.text=="Bird"){
            turkceCevap="Kuş"

        }

        else if(rastgeleRenk.text=="After"){
            turkceCevap="Sonra"

        }else if(rastgeleRenk.text=="Art"){
            turkceCevap="Sanat"

        }else if(rastgeleRenk.text=="Age"){
            turkceCevap="Yaş"

        }else if(rastgeleRenk.text=="Alone"){
            turkceCevap="Yalnız"

        }else if(rastgeleRenk.text=="Attorney"){
            turkceCevap="Avukat"

        }else if(rastgeleRenk.text=="Author"){
            turkceCevap="Yazar"

        }else if(rastgeleRenk.text=="Award"){
            turkceCevap="Ödül"

        }else if(rastgeleRenk.text=="Away"){
            turkceCevap="Uzak"

        }else if(rastgeleRenk.text=="Baby"){
            turkceCevap="Bebek"

        }else if(rastgeleRenk.text=="Bad"){
            turkceCevap="Kötü"

        }else if(rastgeleRenk.text=="Back"){
            turkceCevap="Arka"

        }else if(rastgeleRenk.text=="Bean"){
            turkceCevap="Fasulye"

        }else if(rastgeleRenk.text=="Beautiful"){
            turkceCevap="Güzel"

        }else if(rastgeleRenk.text=="Begin"){
            turkceCevap="Başlamak"

        }else if(rastgeleRenk.text=="Big"){
            turkceCevap="Büyük"

        }else if(rastgeleRenk.text=="Birth"){
            turkceCevap="Doğum"

        }else if(rastgeleRenk.text=="Break"){
            turkceCevap="Kırmak"

        }else if(rastgeleRenk.text=="Cow"){
            turkceCevap="İnek"

        }else if(rastgeleRenk.text=="Disrupt"){
            turkceCevap="Bozmak"

        }else if(rastgeleRenk.text=="Dream"){
            turkceCevap="Hayal"

        }else if(rastgeleRenk.text=="Fish"){
            turkceCevap="Balık"

        }else if(rastgeleRenk.text=="Fire"){
            turkceCevap="Ateş"

        }else if(rastgeleRenk.text=="Fabric"){
            turkceCevap="Kumaş"

        }else if(rastgeleRenk.text=="Grow"){
            turkceCevap="Büyümek"

        }else if(rastgeleRenk.text=="Glove"){
            turkceCevap="Eldiven"

        }else if(rastgeleRenk.text=="Good"){
            turkceCevap="İyi"

        }else if(rastgeleRenk.text=="Honey"){
            turkceCevap="Bal"

        }else if(rastgeleRenk.text=="Hair"){
            turkceCevap="Saç"

        }else if(rastgeleRenk.text=="Hate"){
            turkceCevap="Nefret"

        }else if(rastgeleRenk.text=="Head"){
            turkceCevap="Baş"

        }else if(rastgeleRenk.text=="Key"){
            turkceCevap="Anahtar"

        }else if(rastgeleRenk.text=="Know"){
            turkceCevap="Bi̇lmek"

        }else if(rastgeleRenk.text=="Laugh"){
            turkceCevap="Gülmek"

        }else if(rastgeleRenk.text=="Lazy"){
            turkceCevap="Tembel"

        }else if(rastgeleRenk.text=="Left"){
            turkceCevap="Sol"

        }else if(rastgeleRenk.text=="Level"){
            turkceCevap="Sevi̇ye"

        }else if(rastgeleRenk.text=="Life"){
            turkceCevap="Hayat"

        }else if(rastgeleRenk.text=="Milk"){
            turkceCevap="Süt"

        }else if(rastgeleRenk.text=="Monkey"){
            turkceCevap="Maymun"

        }
        else{

            // Reached only when the prompt has no branch above. The question still goes ahead with
            // the old turkceCevap.
            Toast.makeText(context, "Hatalı Renk", Toast.LENGTH_SHORT).show()

        }

        MobileAds.initialize(context) {}

        AdView(context).adUnitId ="ca-app-pub-0000000000000000/0000000001"
        // Each new question reloads the layout's banner with a fresh AdRequest.
        mAdView =findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)



        // The upper bound is exclusive, so randomSayi is 1, 2, 3 or 4, and each value names the
        // slot that holds the correct answer.
        val randomSayi=Random.nextInt(1,5)
        if (randomSayi==1) {

            // Slot 1 holds the answer here. The other three slots take independent random picks
            // from trColor, and a pick that equals the answer is drawn again from the rest.
            cevapbir.text = turkceCevap.toString()
            val cevapSorgulama=trColor.random().toString()

            if (turkceCevap.toString()==cevapSorgulama.toString()){

                cevapiki.text=trColor.filter { it!=turkceCevap }.random().toString()

            }else if(turkceCevap.toString()==cevapSorgulama.toString()){

                cevapiki.text=trColor.random().toString()

            }else{

                cevapiki.text=cevapSorgulama
            }
            val cevapSorgulamaIki=trColor.random().toString()

            if (turkceCevap.toString()==cevapSorgulamaIki.toString()){

                cevapuc.text=trColor.filter { it!=turkceCevap }.random().toString()

            }else if(turkceCevap.toString()==cevapSorgulamaIki.toString()){

                cevapuc.text=trColor.random().toString()

            }else{

                cevapuc.text=cevapSorgulamaIki
            }

            val cevapSorgulamaUc=trColor.random().toString()

            if (turkceCevap.toString()==cevapSorgulamaUc.toString()){

                cevapdort.text=trColor.filter { it!=turkceCevap }.random().toString()

            }else if(turkceCevap.toString()==cevapSorgulamaUc.toString()){

                cevapdort.text=trColor.random().toString()

            }else{

                cevapdort.text=cevapSorgulamaUc
            }



            // Only the correct slot scores, and only once per question through kazandi. The three
            // wrong slots have no such guard, so each tap on one costs another 50 points and a
            // life.
            cevapbir.setOnClickListener(){

                if (kazandi==0){

                    kazandi++

                    artiOn()
                }else {

                    Toast.makeText(this, "Çok Uyanıksın :)", Toast.LENGTH_SHORT).show()
                }

            }

            // A wrong tap leaves this question on screen, because eksiElli opens no dialog until
            // the lives run out.
            cevapiki.setOnClickListener(){

                eksiElli()

            }

            cevapuc.setOnClickListener(){

                eksiElli()

            }

            cevapdort.setOnClickListener(){

                eksiElli()

            }



        }else if(randomSayi==2){

            // Same layout as the first branch, with the answer in slot 2. Slots 1, 3 and 4 each
            // draw their own word and redraw from trColor without the answer on a match, so two
            // wrong options can show the same word.
            cevapiki.text = turkceCevap.toString()

            val cevapSorgulama=trColor.random().toString()

            if (turkceCevap.toString()==cevapSorgulama.toString()){

                cevapbir.text=trColor.filter { it!=turkceCevap }.random().toString()

            }else if(turkceCevap.toString()==cevapSorgulama.toString()){

                cevapbir.text=trColor.random().toString()

            }else{

                cevapbir.text=cevapSorgulama
            }

            val cevapSorgulamaIki=trColor.random().toString()

            if (turkceCevap.toString()==cevapSorgulamaIki.toString()){

                cevapuc.text=trColor.filter { it!=turkceCevap }.random().toString()

            }else if(turkceCevap.toString()==cevapSorgulamaIki.toString()){

                cevapuc.text=trColor.random().toString()

            }else{

                cevapuc.text=cevapSorgulamaIki
            }

            val cevapSorgulamaUc=trColor.random().toString()

            if (turkceCevap.toString()==cevapSorgulamaUc.toString()){

                cevapdort.text=trColor.filter { it!=turkceCevap }.random().toString()

            }else if(turkceCevap.toString()==cevapSorgulamaUc.toString()){

                cevapdort.text=trColor.random().toString()

            }else{

                cevapdort.text=cevapSorgulamaUc
            }

            cevapbir.setOnClickListener(){

                eksiElli()

            }

            // kazandiIki limits this slot to one artiOn call per question, in the same way kazandi
            // does for slot 1.
            cevapiki.setOnClickListener(){

                if (kazandiIki==0){

                    kazandiIki++

                    artiOn()
                }else {

                    Toast.makeText(this, "Çok Uyanıksın :)", Toast.LENGTH_SHORT).show()
                }

            }

            cevapuc.setOnClickListener(){

                eksiElli()

            }

            cevapdort.setOnClickListener(){

                eksiElli()

            }

        }else if(randomSayi==3){

            // The answer goes in slot 3, and slots 1, 2 and 4 are filled by the same
            // draw-and-redraw scheme.
            cevapuc.text = turkceCevap.toString()
            val cevapSorgulama = trColor.random().toString()

            if (turkceCevap.toString() == cevapSorgulama.toString()) {

                cevapbir.text = trColor.filter { it!=turkceCevap }.random().toString()

            } else if (turkceCevap.toString() == cevapSorgulama.toString()) {

                cevapbir.text = trColor.random().toString()

            } else {

                cevapbir.text = cevapSorgulama
            }

            val cevapSorgulamaIki = trColor.random().toString()

            if (turkceCevap.toString() == cevapSorgulamaIki.toString()) {

                cevapiki.text = trColor.filter { it!=turkceCevap }.random().toString()

            } else if (turkceCevap.toString() == cevapSorgulamaIki.toString()) {

                cevapiki.text = trColor.random().toString()

            } else {

                cevapiki.text = cevapSorgulamaIki
            }

            val cevapSorgulamaUc = trColor.random().toString()

            if (turkceCevap.toString() == cevapSorgulamaUc.toString()) {

                cevapdort.text = trColor.filter { it!=turkceCevap }.random().toString()

            } else if (turkceCevap.toString() == cevapSorgulamaUc.toString()) {

                cevapdort.text = trColor.random().toString()

            } else {

                cevapdort.text = cevapSorgulamaUc
            }

            cevapbir.setOnClickListener(){

                eksiElli()

            }

            cevapiki.setOnClickListener(){

                eksiElli()

            }

            cevapuc.setOnClickListener(){

                if (kazandiUc==0){

                    kazandiUc++

                    artiOn()
                }else {

                    Toast.makeText(this, "Çok Uyanıksın :)", Toast.LENGTH_SHORT).show()
                }

            }

            cevapdort.setOnClickListener(){

                eksiElli()

            }

        }else if(randomSayi==4){

            // The answer goes in slot 4, and the listener below uses kazandiDort as its one-time
            // guard.
            cevapdort.text = turkceCevap.toString()
            val cevapSorgulama = trColor.random().toString()

            if (turkceCevap.toString() == cevapSorgulama.toString()) {

                cevapbir.text = trColor.filter { it!=turkceCevap }.random().toString()


            } else if (turkceCevap.toString() == cevapSorgulama.toString()) {

                cevapbir.text = trColor.random().toString()

            } else {

                cevapbir.text = cevapSorgulama
            }

            val cevapSorgulamaIki = trColor.random().toString()

            if (turkceCevap.toString() == cevapSorgulamaIki.toString()) {

                cevapiki.text = trColor.filter { it!=turkceCevap }.random().toString()

            } else if (turkceCevap.toString() == cevapSorgulamaIki.toString()) {

                cevapiki.text = trColor.random().toString()

            } else {

                cevapiki.text = cevapSorgulamaIki
            }

            val cevapSorgulamaUc = trColor.random().toString()

            if (turkceCevap.toString() == cevapSorgulamaUc.toString()) {

                cevapuc.text = trColor.filter { it!=turkceCevap }.random().toString()

            } else if (turkceCevap.toString() == cevapSorgulamaUc.toString()) {

                cevapuc.text = trColor.random().toString()

            } else {

                cevapuc.text = cevapSorgulamaUc
            }

            cevapbir.setOnClickListener(){

                eksiElli()

            }

            cevapiki.setOnClickListener(){

                eksiElli()

            }

            cevapuc.setOnClickListener(){

                eksiElli()

            }

            cevapdort.setOnClickListener(){

               if (kazandiDort==0){

                   kazandiDort++

                   artiOn()
               }else {

                   Toast.makeText(this, "Çok Uyanıksın :)", Toast.LENGTH_SHORT).show()
               }


            }

        }
    }



    /**
     * Handles a correct answer. It raises the score, sometimes loads an interstitial, plays the
     * applause sound, turns the background green for one timer cycle and shows a dialog that leads
     * to the next question.
     */
    private fun artiOn(){



        val animasyonYazi = findViewById<TextView>(R.id.animasyonYazi)
        val skor = findViewById<TextView>(R.id.skor)
        val arkaPlan = findViewById<ConstraintLayout>(R.id.arkaPlan)



        val context = this
        // A new dialog view is inflated on every call, so the views looked up from it below belong
        // only to this dialog.
        val dialogView = View.inflate(context,R.layout.yildiz,null)
        val builder=AlertDialog.Builder(context)
        builder.setView(dialogView)

        val rastgeleSoru=dialogView.findViewById<ImageView>(R.id.rastgeleSoru)
        val skorYazdir=dialogView.findViewById<TextView>(R.id.skorYazdir)

        // every fourth correct answer loads an interstitial
        if (++kacReklamOldu==4){

            // Reset before loading. Example: the 4th, 8th and 12th correct answers each trigger a
            // load.
            kacReklamOldu=0


            var adRequest = AdRequest.Builder().build()

            // The failure callback clears mInterstitialAd, and the success callback stores the
            // loaded ad there.
            InterstitialAd.load(context,"ca-app-pub-0000000000000000/0000000002", adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd

                }
            })


            // Shows whatever ad mInterstitialAd holds when this line runs, and skips the show when
            // it is null.
            if (mInterstitialAd != null) {
                mInterstitialAd?.show(this)
            }


        }



        // create returns null when the player can't be set up, so the calls below use safe calls.
        // Releasing it on completion frees each player once its sound ends.
        val mediaPlayer = MediaPlayer.create(context,R.raw.alkis)

        mediaPlayer?.start()
        mediaPlayer?.setOnCompletionListener { it.release() }

        // Example: a score of 100 becomes 125.
        skorSayi +=25
        skor.text="Skor = $skorSayi"
        animasyonYazi.visibility=View.VISIBLE
        animasyonYazi.text="+10"
        arkaPlan.setBackgroundColor(Color.GREEN)

        val alertDialog=builder.create()
        // Only the button moves on, so back and taps outside don't close the dialog.
        alertDialog.setCancelable(false)
        alertDialog.show()
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Starts the next question before closing the dialog. Because rasgeleSoru replaces every
        // option listener, the dialog is the only path to a new question after a correct answer.
        rastgeleSoru.setOnClickListener(){
            rasgeleSoru()
            alertDialog.dismiss()
        }

        skorYazdir.text = "Çok İyi Gidiyorsun Devam Et ve Rekorunu Kır!"
        // With time at 1, this gives a 500 ms countdown at 500 ms ticks. The green background and
        // the overlay text last about that long.
        var gecisSayisi=time*500
        val timer= object : CountDownTimer(gecisSayisi, 500){
            override fun onTick(millisUntilFinished: Long) {
                time -=1

            }

            // Restores the normal background and sets time back to 1, so a timer started after
            // this one finishes again runs for 500 ms.
            override fun onFinish() {
                animasyonYazi.visibility=View.INVISIBLE
                arkaPlan.setBackgroundColor(Color.parseColor("#88D6CF"))
                time=1
            }


        }
        timer.start()


    }

    /**
     * Handles a wrong answer. It plays the losing sound, turns the background red, subtracts 50,
     * removes one life, and at zero lives shows the game-over dialog, whose image restarts the
     * game.
     */
    private fun eksiElli(){




        val animasyonYazi = findViewById<TextView>(R.id.animasyonYazi)
        val skor = findViewById<TextView>(R.id.skor)
        val arkaPlan = findViewById<ConstraintLayout>(R.id.arkaPlan)
        val canBir = findViewById<TextView>(R.id.canBir)
        val canIki = findViewById<TextView>(R.id.canIki)
        val canUc = findViewById<TextView>(R.id.canUc)

        val context = this
        val dialogView = View.inflate(context,R.layout.yildiz,null)
        val builder=AlertDialog.Builder(context)
        builder.setView(dialogView)

        val rastgeleSoru=dialogView.findViewById<ImageView>(R.id.rastgeleSoru)
        val skorYazdir=dialogView.findViewById<TextView>(R.id.skorYazdir)
        val uyariMesaj = dialogView.findViewById<TextView>(R.id.uyariMesaj)
        val gecis = dialogView.findViewById<LinearLayout>(R.id.gecis)

        // Same null-safe play and release pattern as in artiOn.
        val mediaPlayer = MediaPlayer.create(context,R.raw.kaybetti)

        mediaPlayer?.start()
        mediaPlayer?.setOnCompletionListener { it.release() }


        // The red background stays until the timer at the end of this method puts the normal color
        // back.
        arkaPlan.setBackgroundColor(Color.RED)

        // Example: three wrong taps from 0 give -50, -100 and then -150, which ends the game with
        // "Maaleseff".
        skorSayi -=50
        skor.text="Skor = $skorSayi"

        // one life is lost; the game-over dialog appears when none are left
        if (--canSayisi==2){

            // Hearts disappear from the third toward the first, so the visible count always
            // matches canSayisi after this check.
            canUc.visibility=View.INVISIBLE

        }else if(canSayisi==1){

            canIki.visibility=View.INVISIBLE

        }else if(canSayisi==0){

            // The dialog is created and shown only here, so losing a life while others remain
            // gives no dialog, only the red flash.
            canBir.visibility=View.INVISIBLE
            val alertDialog=builder.create()
            // Only the restart button closes it, so lives can't run past zero.
            alertDialog.setCancelable(false)
            alertDialog.show()
            gecis.setBackgroundColor(Color.RED)
            uyariMesaj.setBackgroundColor(Color.WHITE)
            uyariMesaj.setTextColor(Color.BLACK)

            alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)


            skorYazdir.text="Buraya Kadar! Skorunuz $skorSayi'dur"

            // The branches are checked in order, so each message covers a range. Examples: 300
            // falls in the 101–500 range and shows "Güzel", 1200 falls in 1001–1500 and shows
            // "Muhteşemmm", and anything above 1500 shows the last message.
            if (skorSayi<=0){

                uyariMesaj.text="Maaleseff"


            }else if(skorSayi<=100){

                uyariMesaj.text="Başarabilirsin"

            }else if(skorSayi<=500){

                uyariMesaj.text="Güzel"

            }else if(skorSayi<=700){

                uyariMesaj.text="İyii"

            }else if(skorSayi<=1000){

                uyariMesaj.text="Çok İyii"

            }else if(skorSayi<=1500){

                uyariMesaj.text="Muhteşemmm"

            }else {

                uyariMesaj.text="Profosyonell"

            }


            // Restart path: it closes the dialog, restores three lives and a zero score, draws a
            // new question, and makes all three hearts visible again.
            rastgeleSoru.setOnClickListener(){
                alertDialog.dismiss()
                canSayisi=3
                skorSayi=0
                rasgeleSoru()
                skor.text="0"

                uyariMesaj.setTextColor(Color.WHITE)
                uyariMesaj.setBackgroundColor(Color.parseColor("#673AB7"))
                gecis.setBackgroundColor(Color.parseColor("#88D6CF"))


                canBir.visibility=View.VISIBLE
                canIki.visibility=View.VISIBLE
                canUc.visibility=View.VISIBLE

            }



        }

        animasyonYazi.visibility=View.VISIBLE
        animasyonYazi.text="-50"


        // When the score reaches -30000 or less, a toast is shown and MainActivity is started.
        // From 0, that takes 600 penalties of 50 with no gains.
        if (skorSayi<=-30000){
            Toast.makeText(context, "Hata Oluştu :(", Toast.LENGTH_SHORT).show()
            startActivity(Intent(context,MainActivity::class.java))
        }

        // Same 500 ms feedback timer as in artiOn. Its onFinish clears the "-50" overlay and the
        // red background.
        var gecisSayisi=time*500
        val timer= object : CountDownTimer(gecisSayisi, 500){
            override fun onTick(millisUntilFinished: Long) {
                time -=1

            }

            override fun onFinish() {
                animasyonYazi.visibility=View.INVISIBLE
                arkaPlan.setBackgroundColor(Color.parseColor("#88D6CF"))
                time=1
            }


        }
        timer.start()


    }


}
