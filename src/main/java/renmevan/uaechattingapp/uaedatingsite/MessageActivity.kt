package renmevan.uaechattingapp.uaedatingsite

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

/**
 * The message screen for the card that was on top, whose name comes under the "name" extra.
 */
class MessageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        findViewById<TextView>(R.id.message_name).text = intent.getStringExtra("name")
    }
}
