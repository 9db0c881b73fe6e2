// The extension properties that the removed kotlin-android-extensions plugin generated for
// layout/dialog_kc_study_check_layout.xml: each finds its view by the id of the same name.
package kotlinx.android.synthetic.main.dialog_kc_study_check_layout

import android.app.Dialog
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.pelvavex.redcamp.R

val Dialog.d_kc_check_iv get() = findViewById<ImageView>(R.id.d_kc_check_iv)
val Dialog.d_kc_check_tv get() = findViewById<TextView>(R.id.d_kc_check_tv)
val Dialog.d_kc_check_replace_tv get() = findViewById<TextView>(R.id.d_kc_check_replace_tv)
val Dialog.d_kc_check_input_et get() = findViewById<EditText>(R.id.d_kc_check_input_et)
val Dialog.d_kc_check_submit get() = findViewById<TextView>(R.id.d_kc_check_submit)
val Dialog.d_kc_check_error_tip get() = findViewById<TextView>(R.id.d_kc_check_error_tip)
