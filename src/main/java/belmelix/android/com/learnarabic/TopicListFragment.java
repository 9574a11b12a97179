/*
 * The home screen of lessons: a grid of every lessonTitles entry, where a tap routes by position
 * to a screen. Positions 0 to 11 are handled. Some swap a dedicated fragment into listLayout, text
 * lessons go through openTopic with a key that TopicDetailFragment checks, and three positions
 * start separate activities. Fragment swaps go on the back stack under "Home", so Back returns
 * here, while started activities stack on top of this one. Taps past position 11 do nothing.
 */
package belmelix.android.com.learnarabic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.Collections;

public class TopicListFragment extends Fragment {

    /**
     * Refilled from lessonTitles each time the view is created, and the adapter keeps this same
     * list.
     */
    public static ArrayList<String> topicNames;

    /**
     * The key travels as the "Key" argument that TopicDetailFragment reads in onCreateView. It
     * must equal, ignoring case, one of the strings that fragment compares, or the detail page
     * stays empty.
     */
    private void openTopic(String topicKey) {
        Fragment topicDetailFragment = new TopicDetailFragment();
        Bundle b = new Bundle();
        b.putString("Key", topicKey);
        topicDetailFragment.setArguments(b);

        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.listLayout, topicDetailFragment).addToBackStack("Home").commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.listview, container, false);

        GridView topicListView = view.findViewById(R.id.itemListView);

        topicNames = new ArrayList<>();
        Collections.addAll(topicNames, LearnArabicData.lessonTitles);

        TopicListAdapter topicListAdapter = new TopicListAdapter(getActivity(), topicNames);

        topicListView.setAdapter(topicListAdapter);

        topicListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Stays null for the openTopic and activity cases and is used only inside the
                // cases that assign it.
                Fragment fragment = null;

                // Case numbers must follow the order of lessonTitles, because the grid shows
                // lessonTitles[position] and the target screens set titles by the same indices.
                // For example, position 3 shows lessonTitles[3] and opens "Kolkolah", which puts
                // lessonTitles[3] in the action bar.
                switch (position)
                {
                    case 0:
                        fragment = new BarnomalaFragment();

                        // Added to the back stack so Back pops this fragment and restores the grid
                        // in listLayout.
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.listLayout, fragment).addToBackStack("Home").commit();

                        break;
                    case 1:

                        openTopic("Tashdid");

                        break;

                    case 2:

                        fragment = new ArabicLettersFragment();

                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.listLayout, fragment).addToBackStack("Home").commit();

                        break;

                    case 3:

                        openTopic("Kolkolah");

                        break;

                    case 4:

                        fragment = new MakhrazListFragment();

                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.listLayout, fragment).addToBackStack("Home").commit();

                        break;

                    case 5:

                        openTopic("MadHorof");

                        break;

                    case 6:

                        // Starting an activity leaves the fragment back stack untouched, and the
                        // grid stays beneath the new activity.
                        Intent harkotIntent = new Intent(getActivity(), HarkotTanbinActivity.class);
                        getActivity().startActivity(harkotIntent);

                        break;

                    case 7:

                        openTopic("MadSign");

                        break;

                    case 8:

                        openTopic("Jojom");

                        break;

                    case 9:

                        openTopic("Gunnah");

                        break;

                    case 10:

                        Intent practiceWordIntent = new Intent(getActivity(), PracticeWordActivity.class);
                        getActivity().startActivity(practiceWordIntent);

                        break;

                    case 11:

                        Intent practiceSentenceIntent = new Intent(getActivity(), PracticeSentenceActivity.class);
                        getActivity().startActivity(practiceSentenceIntent);

                        break;


                }

            }
        });
        return view;
    }

}
