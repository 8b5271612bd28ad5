/*
 * Shows up to four labeled text inputs built from a JSON array that the launching intent passes
 * under "TextJSON". Each array entry supplies a "label" used as the hint and a "value" used to
 * prefill the field. onCreate binds all twelve views before the parse loop runs, since the loop
 * writes into them by index. The save card passes its clicks to a MultiClickListener created with
 * code 2 and this activity.
 */
package com.elbelix.wedding.video;

import app.gallery.MultiClickListener;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActText extends Activity {

    /**
     * Row containers for entries 0 to 3; each is set visible when the array has an entry at that
     * index.
     */
    public LinearLayout first_lay, second_lay, third_lay, fourth_lay;
    public TextInputEditText first_et, second_et, third_et, fourth_et;
    public TextInputLayout first_til, second_til, third_til, fourth_til;

    public SharedPreferences prefs;
    /**
     * Stays null if parsing the extra throws a JSONException.
     */
    public JSONArray textItems;

    @Override
    public final void onBackPressed() {

        Toast.makeText(this, "Please Enter Text Fields!", Toast.LENGTH_LONG).show();
        // The toast is shown, and the activity still closes through the default handler.
        super.onBackPressed();
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_text);

        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        this.first_lay = findViewById(R.id.firstLay);
        this.second_lay = findViewById(R.id.secondLay);
        this.third_lay = findViewById(R.id.thirdLay);
        this.fourth_lay = findViewById(R.id.fourthLay);

        this.first_til = findViewById(R.id.firstTil);
        this.second_til = findViewById(R.id.secondTil);
        this.third_til = findViewById(R.id.thirdTil);
        this.fourth_til = findViewById(R.id.fourthTil);

        this.first_et = findViewById(R.id.firstET);
        this.second_et = findViewById(R.id.secondET);
        this.third_et = findViewById(R.id.thirdET);
        this.fourth_et = findViewById(R.id.fourthET);

        try {
            String json = getIntent().getStringExtra("TextJSON");
            textItems =  new JSONArray(json);
            // Entries past index 3 match no branch and are ignored, so a five-entry array fills
            // four rows. A missing "label" or "value" key throws and ends the loop, while rows
            // filled before that stay filled.
            for (int j = 0; j < textItems.length(); j++) {
                JSONObject object = textItems.getJSONObject(j);
                if (j == 0) {
                    first_til.setHint(object.getString("label") + "");
                    first_et.setText(object.getString("value") + "");
                    first_lay.setVisibility(View.VISIBLE);
                } else if (j == 1) {
                    second_til.setHint(object.getString("label") + "");
                    second_et.setText(object.getString("value") + "");
                    second_lay.setVisibility(View.VISIBLE);
                } else if (j == 2) {
                    third_til.setHint(object.getString("label") + "");
                    third_et.setText(object.getString("value") + "");
                    third_lay.setVisibility(View.VISIBLE);
                } else if (j == 3) {
                    fourth_et.setText(object.getString("value") + "");
                    fourth_til.setHint(object.getString("label") + "");
                    fourth_lay.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            // Parse failures are only logged, and the save button below is still wired.
            e.printStackTrace();
        }

        CardView saveButton = this.findViewById(R.id.buttonLay);
        saveButton.setOnClickListener(new MultiClickListener(2, this));
    }

}
