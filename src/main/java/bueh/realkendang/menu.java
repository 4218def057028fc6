package bueh.realkendang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Menu screen opened by the splash; its one button opens the drum screen.
 */
public class menu extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No finish() follows, so the menu stays underneath and Back from the drum screen
                // returns here.
                startActivity(new Intent(menu.this, MainActivity.class));
            }
        });
    }
}
