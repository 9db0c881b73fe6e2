package com.pelvavex.redcamp.view.homestudy

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The host of the study screen [HomeStudyFragment], which the home tab's "全部计划" opens. */
class HomeStudyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation. After recreation the fragment manager restores the fragment, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, HomeStudyFragment()).commit()
        }
    }
}
