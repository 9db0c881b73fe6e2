// The extension properties that the removed kotlin-android-extensions plugin generated for
// layout/dialog_kc_study_check_layout.xml: each finds its view by the id of the same name (the plugin typed them as platform
// types; here a missing view throws where it is read).
package kotlinx.android.synthetic.main.dialog_kc_study_check_layout

import android.app.Dialog
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.pelvavex.redcamp.R

/**
 * Nothing is cached: each read calls findViewById again. The dialog's content must be set before
 * the first read, or the read throws.
 */
val Dialog.d_kc_check_iv: ImageView get() = findViewById<ImageView>(R.id.d_kc_check_iv)!!
val Dialog.d_kc_check_tv: TextView get() = findViewById<TextView>(R.id.d_kc_check_tv)!!
val Dialog.d_kc_check_replace_tv: TextView get() = findViewById<TextView>(R.id.d_kc_check_replace_tv)!!
val Dialog.d_kc_check_input_et: EditText get() = findViewById<EditText>(R.id.d_kc_check_input_et)!!
val Dialog.d_kc_check_submit: TextView get() = findViewById<TextView>(R.id.d_kc_check_submit)!!
val Dialog.d_kc_check_error_tip: TextView get() = findViewById<TextView>(R.id.d_kc_check_error_tip)!!
