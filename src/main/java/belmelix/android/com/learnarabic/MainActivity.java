package belmelix.android.com.learnarabic;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Launcher screen: a toolbar as the action bar and the listLayout container, which starts with the
 * home grid and takes each lesson fragment in its place.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // After a restart the fragment manager restores the grid or lesson itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.listLayout, new TopicListFragment()).commit();
        }
    }

    public void setActionBarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }
}
