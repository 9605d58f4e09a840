/*
 * Robolectric tests that drive renkBulucu only through its views and dialogs, the way a player
 * would. The helpers find the right slot by comparing each slot's text with turkceCevap. dogruBil
 * answers a question and presses the dialog button to get the next one, and oyunBitir spends the
 * three lives. Sounds are checked through a MediaPlayer create listener that is set before each
 * test, and delayed effects are reached by idling the main looper.
 */
package com.example.ingilizcealistirmalarsetrise

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

import java.util.concurrent.TimeUnit

/**
 * The app's jobs as a player meets them: the launcher, then taps on renkBulucu's slots and on its
 * dialog's button.
 */
@RunWith(RobolectricTestRunner::class)
class renkBulucuTest {

    /**
     * Holds every MediaPlayer the activity creates, in creation order, so last() is the sound
     * started by the most recent tap; JUnit makes a new test instance for each test, so the list
     * starts empty every time.
     */
    private val sesler = ArrayList<ShadowMediaPlayer>()

    @Before
    fun sesleriDinle() {
        // Gives every data source a default MediaInfo so that players made from raw resources can
        // be prepared and started under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { _, ses -> sesler.add(ses) }
    }

    /**
     * setup() takes the activity through create, start and resume, so the first question is
     * already on screen when a test begins.
     */
    private fun ac() = Robolectric.buildActivity(renkBulucu::class.java).setup().get()

    private fun yazi(a: renkBulucu, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun yazi(d: Dialog, id: Int) = d.findViewById<TextView>(id).text.toString()

    private fun gorunur(a: renkBulucu, id: Int) = a.findViewById<View>(id).visibility == View.VISIBLE

    private fun arkaPlan(a: renkBulucu) = (a.findViewById<View>(R.id.arkaPlan).background as ColorDrawable).color

    private fun secenekler(a: renkBulucu) =
        listOf(R.id.cevapbir, R.id.cevapiki, R.id.cevapuc, R.id.cevapdort).map { a.findViewById<TextView>(it) }

    /**
     * single() throws if no slot, or more than one slot, holds the exact answer, so finding the
     * slot is also a check.
     */
    private fun dogru(a: renkBulucu) = secenekler(a).single { it.text == a.turkceCevap }

    /**
     * Takes the first slot whose text differs from the answer; it throws if all four slots match
     * it.
     */
    private fun yanlis(a: renkBulucu) = secenekler(a).first { it.text != a.turkceCevap }

    /**
     * The quiz reuses one Dialog across questions (see the assertSame below), so the latest dialog
     * is the current one.
     */
    private fun diyalog() = ShadowDialog.getLatestDialog()

    private fun dugme(d: Dialog) = d.findViewById<View>(R.id.rastgeleSoru).performClick()

    /**
     * Each round is a right tap followed by the dialog button; each right tap adds 25, so 10
     * rounds give 250.
     */
    private fun dogruBil(a: renkBulucu, kac: Int) = repeat(kac) {
        dogru(a).performClick()
        dugme(diyalog())
    }

    /**
     * Three wrong taps at -50 each use up the three lives; from 0 this ends the game at -150.
     */
    private fun oyunBitir(a: renkBulucu): Dialog {
        repeat(3) { yanlis(a).performClick() }
        return diyalog()
    }

    // The label, background and sound that a tap gives, and the 500 ms timer that takes them back.
    private fun geriBildirim(a: renkBulucu, etiket: String, renk: Int, ses: Int) {
        assertEquals(etiket, yazi(a, R.id.animasyonYazi))
        assertTrue(gorunur(a, R.id.animasyonYazi))
        assertEquals(renk, arkaPlan(a))
        assertEquals(ses, sesler.last().sourceResId)
        assertEquals(ShadowMediaPlayer.State.STARTED, sesler.last().state)

        // Advancing the clock 500 ms runs the delayed restore, after which the label is hidden and
        // the background is back to #88D6CF.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertFalse(gorunur(a, R.id.animasyonYazi))
        assertEquals(Color.parseColor("#88D6CF"), arkaPlan(a))
    }

    @Test
    fun launcherOpensQuiz() {
        val uygulama = RuntimeEnvironment.getApplication()
        // The !! fails the test if the manifest declares no launcher activity.
        val giris = uygulama.packageManager.getLaunchIntentForPackage(uygulama.packageName)!!
        assertEquals(MainActivity::class.java.name, giris.component!!.className)
        val ana = Robolectric.buildActivity(MainActivity::class.java, giris).setup().get()
        ana.findViewById<View>(R.id.basla).performClick()
        val acilan = shadowOf(ana).nextStartedActivity
        assertEquals(renkBulucu::class.java.name, acilan.component!!.className)
        val a = Robolectric.buildActivity(renkBulucu::class.java, acilan).setup().get()
        assertTrue(a.ingColor.contains(yazi(a, R.id.rastgeleRenk)))
    }

    // No wrong choice repeats the answer, not even in another case.
    @Test
    fun questionShowsWordAndItsAnswerInOneSlotOnly() {
        val a = ac()
        // 300 rounds give the random choice of word and slot many draws, so a duplicate choice
        // would likely show up.
        repeat(300) {
            assertTrue(a.ingColor.contains(yazi(a, R.id.rastgeleRenk)))
            assertTrue(a.turkceCevap.isNotEmpty())
            val metinler = secenekler(a).map { it.text.toString() }
            assertEquals(1, metinler.count { it.equals(a.turkceCevap, ignoreCase = true) })
            // The answer list holds no other entry that differs from the answer only in letter
            // case.
            assertTrue(a.trColor.none { it != a.turkceCevap && it.equals(a.turkceCevap, ignoreCase = true) })
            assertTrue(metinler.all { it == a.turkceCevap || a.trColor.contains(it) })
            dogruBil(a, 1)
        }
    }

    @Test
    fun correctTapScoresAndDialogButtonBuildsNextQuestion() {
        val a = ac()
        dogru(a).performClick()
        assertEquals("Skor = 25", yazi(a, R.id.skor))
        val d = diyalog()
        assertTrue(d.isShowing)
        assertEquals("Çok İyi Gidiyorsun Devam Et ve Rekorunu Kır!", yazi(d, R.id.skorYazdir))
        geriBildirim(a, "+10", Color.GREEN, R.raw.alkis)
        // A back press does not close the dialog, so only its button moves the game on.
        d.onBackPressed()
        assertTrue(d.isShowing)

        dugme(d)
        assertFalse(d.isShowing)
        dogru(a).performClick()
        assertEquals("Skor = 50", yazi(a, R.id.skor))
    }

    @Test
    fun secondTapOnCorrectSlotOnlyShowsToast() {
        val a = ac()
        val slotlar = HashSet<Int>()
        var skor = 0
        // Repeats until the right answer has sat in each of the four slots, so the second-tap
        // guard is checked for every slot.
        while (slotlar.size < 4) {
            val s = dogru(a)
            slotlar += secenekler(a).indexOf(s)
            s.performClick()
            skor += 25
            val d = diyalog()
            // Clears earlier toasts so the next assertion sees only the toast from the repeated
            // tap.
            ShadowToast.reset()
            s.performClick()
            assertEquals("Çok Uyanıksın :)", ShadowToast.getTextOfLatestToast())
            assertEquals("Skor = $skor", yazi(a, R.id.skor))
            assertSame(d, diyalog())
            dugme(d)
        }
    }

    @Test
    fun blackAndGloveGetTheirOwnAnswers() {
        val a = ac()
        val cevaplar = HashMap<String, String>()
        var soru = 0
        // The soru++ < 5000 bound ends the loop if a word is never drawn, so the asserts fail
        // instead of the test hanging.
        while (!(cevaplar.containsKey("Black") && cevaplar.containsKey("Glove")) && soru++ < 5000) {
            val s = dogru(a)
            cevaplar[yazi(a, R.id.rastgeleRenk)] = s.text.toString()
            s.performClick()
            dugme(diyalog())
        }
        assertEquals("Siyah", cevaplar["Black"])
        assertEquals("Eldiven", cevaplar["Glove"])
        assertFalse(ShadowToast.showedToast("Hatalı Renk"))
    }

    @Test
    fun everyFourthCorrectAnswerLoadsAnInterstitial() {
        val a = ac()
        // mInterstitialAd is private, so it is read through reflection.
        val reklam = renkBulucu::class.java.getDeclaredField("mInterstitialAd").apply { isAccessible = true }
        dogruBil(a, 3)
        // The stub load posts onAdLoaded to the main looper, so idling runs it; after three right
        // answers the field is still null, and after the fourth it is set.
        ShadowLooper.idleMainLooper()
        assertNull(reklam.get(a))
        dogru(a).performClick()
        ShadowLooper.idleMainLooper()
        assertNotNull(reklam.get(a))
    }

    @Test
    fun wrongTapTakesPointsAndLastLife() {
        val a = ac()
        yanlis(a).performClick()
        // The first wrong tap takes the score from 0 to -50 and hides canUc; the next one hides
        // canIki.
        assertEquals("Skor = -50", yazi(a, R.id.skor))
        assertFalse(gorunur(a, R.id.canUc))
        assertTrue(gorunur(a, R.id.canIki))
        geriBildirim(a, "-50", Color.RED, R.raw.kaybetti)

        yanlis(a).performClick()
        assertFalse(gorunur(a, R.id.canIki))
        assertTrue(gorunur(a, R.id.canBir))
    }

    @Test
    fun thirdWrongTapEndsGame() {
        val a = ac()
        val d = oyunBitir(a)
        assertTrue(d.isShowing)
        // The three wrong taps give 3 × -50 = -150.
        assertEquals("Buraya Kadar! Skorunuz -150'dur", yazi(d, R.id.skorYazdir))
        assertEquals("Maaleseff", yazi(d, R.id.uyariMesaj))
        assertFalse(gorunur(a, R.id.canBir))
        d.onBackPressed()
        assertTrue(d.isShowing)
    }

    @Test
    fun gameOverButtonRestartsWithThreeLives() {
        val a = ac()
        val d = oyunBitir(a)
        dugme(d)
        assertFalse(d.isShowing)
        // After a restart the score view shows a bare "0", without the "Skor = " prefix.
        assertEquals("0", yazi(a, R.id.skor))
        assertTrue(gorunur(a, R.id.canBir) && gorunur(a, R.id.canIki) && gorunur(a, R.id.canUc))
        assertEquals("Buraya Kadar! Skorunuz -150'dur", yazi(oyunBitir(a), R.id.skorYazdir))
    }

    @Test
    fun ratingFollowsFinalScoreBands() {
        val a = ac()
        // Ten right answers give 250, and the game-over taps take it to 100, which is rated
        // "Başarabilirsin". After the restart, eleven right answers give 275 and then 125, which
        // is rated "Güzel".
        dogruBil(a, 10)
        val d = oyunBitir(a)
        assertEquals("Buraya Kadar! Skorunuz 100'dur", yazi(d, R.id.skorYazdir))
        assertEquals("Başarabilirsin", yazi(d, R.id.uyariMesaj))
        dugme(d)
        dogruBil(a, 11)
        assertEquals("Güzel", yazi(oyunBitir(a), R.id.uyariMesaj))
    }

    @Test
    fun farBelowZeroReturnsToMain() {
        val a = ac()
        // 599 wrong taps give 599 × -50 = -29950 with no activity started. The 600th tap, which
        // reaches -30000, shows the toast and opens MainActivity.
        repeat(599) { yanlis(a).performClick() }
        assertEquals("Skor = -29950", yazi(a, R.id.skor))
        assertNull(shadowOf(a).peekNextStartedActivity())
        yanlis(a).performClick()
        assertEquals("Hata Oluştu :(", ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }
}
