/*
 * Shows a full-screen splash layout, then after splashInterval opens the menu activity and
 * finishes itself.
 */
package bueh.realkendang;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

public class Before_splash extends AppCompatActivity {
    /**
     * Delay in milliseconds before the menu opens.
     */
    static int splashInterval= 2000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_before_splash);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent i = new Intent(Before_splash.this, menu.class);
                startActivity(i);


                // Finishing removes the splash from the back stack, so pressing back in the menu
                // does not return here.
                finish();
            }
        }, splashInterval);
    }
}
