package appcompat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the template preview screen; it uses only AppCompatActivity's own API.
 */
public class BaseActivity extends AppCompatActivity {
}
