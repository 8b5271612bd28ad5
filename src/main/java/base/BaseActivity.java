package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the AppCompat screens; the screens use only AppCompatActivity's own API.
 */
public class BaseActivity extends AppCompatActivity {
}
