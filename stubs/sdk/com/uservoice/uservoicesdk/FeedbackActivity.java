// Stand-in for UserVoice's feedback screen (com.uservoice.uservoicesdk): a plain form; a sent message is thanked and the screen closes.
package com.uservoice.uservoicesdk;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Send delivers nothing: after checking that the message isn't blank it only shows a toast and
 * closes, whereas UserVoice submits the message as a ticket; the email field is not checked.
 */
public class FeedbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Feedback");
        Config config = UserVoice.getConfig();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText("Send us your feedback");
        title.setTextSize(20);
        layout.addView(title);

        EditText email = new EditText(this);
        email.setHint("Email");
        email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        if (config != null && config.getEmail() != null) {
            email.setText(config.getEmail());
        }
        layout.addView(email);

        EditText message = new EditText(this);
        message.setHint("Your idea or comment");
        message.setMinLines(5);
        message.setGravity(Gravity.TOP | Gravity.START);
        layout.addView(message);

        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> {
            if (message.getText().toString().trim().isEmpty()) {
                message.setError("Please enter a message");
                return;
            }
            Toast.makeText(this, "Thank you for your feedback", Toast.LENGTH_SHORT).show();
            finish();
        });
        layout.addView(send);
        setContentView(layout);
    }
}
