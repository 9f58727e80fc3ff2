package renmevan.uaechattingapp.uaedatingsite

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

/**
 * The launcher screen. Its one button opens the cards; MainActivity sends the user back here
 * when the network is gone.
 */
class SuperMain : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_super_main)
        findViewById<View>(R.id.start_button).setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }
}
