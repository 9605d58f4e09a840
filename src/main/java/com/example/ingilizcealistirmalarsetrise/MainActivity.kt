package com.example.ingilizcealistirmalarsetrise

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

/**
 * Launcher: its one button opens the quiz screen, and renkBulucu comes back here when the score
 * falls too far.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val basla = findViewById<Button>(R.id.basla)
        basla.setOnClickListener(){
            startActivity(Intent(this,renkBulucu::class.java))
        }

    }

}
