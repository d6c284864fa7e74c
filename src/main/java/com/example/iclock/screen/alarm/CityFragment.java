/*
 * Lists cities from the city DAO's getAllCityCheck(false) and builds the fast scroller's alphabet
 * index from the first character of each title. The search box and the close button both rebuild a
 * filtered copy of the full loaded list and hand it, with the query, to the adapter. The adapter
 * reaches back through update() to leave the screen, and the fast scroller asks
 * getTextToShowInBubble for a position's letter in that full list.
 */
package com.example.iclock.screen.alarm;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.clock.theclock.R;
import com.example.iclock.adapter.CityAdapter;
import com.example.iclock.database.AppDatabase;
import com.example.iclock.model.MyTimeZone;
import com.example.iclock.screen.config.NaviCofig;
import com.example.iclock.utils.IUpdate;
import com.example.iclock.view.scroll.AlphabetItem;
import com.example.iclock.view.scroll.RecyclerViewFastScroller;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the cities loaded with getAllCityCheck(false) under sticky headers, with an alphabet fast
 * scroller and a live title search. Selecting a city reaches this fragment through
 * IUpdate.update().
 */
public class CityFragment extends Fragment implements IUpdate, RecyclerViewFastScroller.BubbleTextGetter {

    /**
     * Assigned in onViewCreated, which runs after onCreateView, so it is set before the cancel
     * button can be clicked.
     */
    NavController navController;

    TextView cancelfragment;
    CityAdapter cityAdapter;

    /**
     * Full, unfiltered result of the database query. Every filter starts from it, and the alphabet
     * positions and bubble text index into it.
     */
    ArrayList<MyTimeZone> timeZones;
    RecyclerView recyclerView;
    RecyclerViewFastScroller recyclerViewFastScroller;
    EditText et_city_search;
    ImageView close_search;
    RelativeLayout layout_search;

    public CityFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the shared database instance in the static field before onCreateView reads
        // AppDatabase.instance to load the cities.
        AppDatabase.instance = AppDatabase.getInstance(getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navController = NaviCofig.setUpNavController(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_city, container, false);
        recyclerView = view.findViewById(R.id.list);
        cancelfragment = view.findViewById(R.id.cancelfragment);
        recyclerViewFastScroller = view.findViewById(R.id.fast_scroller);
        layout_search = view.findViewById(R.id.layout_search);
        et_city_search = view.findViewById(R.id.et_city_search);
        close_search = view.findViewById(R.id.close_search);
        close_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_city_search.clearFocus();
                // Clearing the text fires onTextChanged, which makes the close button visible and
                // filters once. Hiding the button below must come after this line or it would stay
                // shown.
                et_city_search.setText("");
                // Hides the keyboard using the window token of the tapped close button.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                close_search.setVisibility(View.GONE);
                // The empty query matches every title, because any string contains "", so this
                // restores the full list.
                cityAdapter.setFilter(filter("", timeZones), "");
            }
        });
        cancelfragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navController.popBackStack();
            }
        });


        timeZones = (ArrayList<MyTimeZone>) AppDatabase.instance.getCityDao().getAllCityCheck(false);
        ArrayList<AlphabetItem> mAlphabetItems = new ArrayList<>();
        List<String> strAlphabets = new ArrayList<>();
        // Each letter keeps the index of the first title that starts with it. Titles "Berlin",
        // "Boston", "Cairo" give B at 0 and C at 2. Blank or null titles are skipped but still
        // hold their positions.
        for (int i = 0; i < timeZones.size(); i++) {
            String name = timeZones.get(i).getTitle();
            if (name == null || name.trim().isEmpty())
                continue;

            // Uses the first character of the untrimmed name, compared case-sensitively. "a" and
            // "A" become separate entries, and " Oslo" gives a space.
            String word = name.substring(0, 1);
            if (!strAlphabets.contains(word)) {
                strAlphabets.add(word);
                mAlphabetItems.add(new AlphabetItem(i, word, false));
            }
        }

        // Passes this fragment as the adapter's IUpdate callback, which ends up in update().
        cityAdapter = new CityAdapter(timeZones, getContext(), this); // setup the adapter
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(cityAdapter);// sticky headers from the adapter
        recyclerView.addItemDecoration(headersDecor);
        recyclerView.setAdapter(cityAdapter);
        recyclerViewFastScroller.setRecyclerView(recyclerView);
        recyclerViewFastScroller.setUpAlphabet(mAlphabetItems);

        et_city_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                close_search.setVisibility(View.VISIBLE);
                // Each keystroke filters the full list again rather than the previous result, so
                // deleting characters widens the matches.
                cityAdapter.setFilter(filter(s.toString(), timeZones), s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    private ArrayList<MyTimeZone> filter(String s, List<MyTimeZone> list) {
        // Both query and title are lowercased with the default locale, making the substring match
        // case-insensitive.
        String query = s.toLowerCase();


        final ArrayList<MyTimeZone> filteredModelList = new ArrayList<>();
        for (MyTimeZone model : list) {
            // A null title becomes "", so it matches only the empty query.
            final String text = model.getTitle() == null ? "" : model.getTitle().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    /**
     * Leaves the city list by going back through the activity's back handling.
     */
    @Override
    public void update() {
        // move back stack
        requireActivity().onBackPressed();
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // Returns null for a position outside the loaded list or for an empty or null title.
        if (pos < 0 || pos >= timeZones.size())
            return null;

        String name = timeZones.get(pos).getTitle();
        if (name == null || name.length() < 1)
            return null;

        return timeZones.get(pos).getTitle().substring(0, 1);
    }

}
