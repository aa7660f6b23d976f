package calraren.net.simile;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The About page that the home screen's About card opens.
 */
public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page is only this layout; no views are looked up or wired here.
        setContentView(R.layout.activity_about_us);
    }
}
