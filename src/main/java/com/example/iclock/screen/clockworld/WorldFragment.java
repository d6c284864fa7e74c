/*
 * Lists the cities whose check flag is true in the database as world clocks, and lets the user
 * add, reorder and remove them. onCreateView wires the two buttons and attaches two touch helpers
 * to the same RecyclerView: one for dragging, one for swipe-to-delete. The checkDelete flag, the
 * Edit/Done label and the adapter's edit mode are kept in step by checkEdit, the swipe handler,
 * onResume and update. Removing a city only clears its check flag in the database. The adapter is
 * rebuilt from the database on each resume and each update call.
 */
package com.example.iclock.screen.clockworld;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.clock.theclock.R;
import com.example.iclock.adapter.WorldClockAdapter;
import com.example.iclock.database.AppDatabase;
import com.example.iclock.model.MyTimeZone;
import com.example.iclock.screen.config.NaviCofig;
import com.example.iclock.utils.IUpdate;
import com.example.iclock.utils.ItemMoveCallback;
import com.example.iclock.view.SwipeToDeleteCallback;

import java.util.List;

public class WorldFragment extends Fragment implements IUpdate {
    RelativeLayout add_world;
    RecyclerView rv_world;
    TextView edit_world;
    WorldClockAdapter worldClockAdapter;
    List<MyTimeZone> myTimeZones;
    /**
     * True while the list is in edit mode and the label reads Done, false otherwise.
     */
    boolean checkDelete;
    /**
     * Set in onViewCreated, which runs after onCreateView, so the add button's listener only reads
     * it at click time.
     */
    NavController navController;

    public WorldFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = NaviCofig.setUpNavController(view);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_world, container, false);
        add_world = view.findViewById(R.id.add_world);
        rv_world = view.findViewById(R.id.rv_world);
        edit_world = view.findViewById(R.id.edit_world);
        add_world.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navController.navigate(R.id.action_city_Fragment);
            }
        });
        edit_world.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkEdit();
            }
        });
        // Only cities flagged as checked are loaded, and this list becomes the adapter's data.
        myTimeZones = AppDatabase.instance.getCityDao().getAllCityCheck(true);
        worldClockAdapter = new WorldClockAdapter(getContext(), myTimeZones, this);
        rv_world.setLayoutManager(new LinearLayoutManager(getContext()));
        // Drag handling goes through the adapter wrapped by this callback.
        ItemMoveCallback callback = new ItemMoveCallback(worldClockAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(rv_world);
        rv_world.setAdapter(worldClockAdapter);
        // A second ItemTouchHelper on the same list handles swipes. Its callback reads the
        // worldClockAdapter field at swipe time, so it acts on whichever adapter is current.
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(getContext()) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The swiped position indexes the list on screen, which a drag may have reordered.
                int position = viewHolder.getAdapterPosition();
                // Clearing the check flag keeps the city from coming back when onResume or update
                // reloads the list.
                AppDatabase.instance.getCityDao().updateCityCheck(false,
                        worldClockAdapter.timeZoneList.get(position).getId());
                worldClockAdapter.notifyItemChanged(position);
                // Any swipe leaves edit mode and puts the label back to Edit.
                checkDelete = false;
                worldClockAdapter.setCheckEdit(false);
                edit_world.setText(getString(R.string.edit));
                // Removal comes last because the id at position must be read from the list before
                // the item is taken out.
                worldClockAdapter.removeItem(position);

            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchHelper.attachToRecyclerView(rv_world);
        return view;
    }

    /**
     * Toggles edit mode. With checkDelete false, one tap sets it true, shows Done and puts the
     * adapter in edit mode. A second tap reverses all three.
     */
    private void checkEdit() {
        if (checkDelete) {
            checkDelete = false;
            edit_world.setText(getString(R.string.edit));
            worldClockAdapter.setCheckEdit(checkDelete);
        } else {
            checkDelete = true;
            edit_world.setText(getString(R.string.done));
            worldClockAdapter.setCheckEdit(checkDelete);
        }

    }

    @Override
    public void onResume() {
        // Rebuilds the adapter from the database on every resume, so cities checked on the city
        // screen appear when returning here. The new adapter is not editing, so neither is the
        // screen.
        checkDelete = false;
        edit_world.setText(getString(R.string.edit));

        List<MyTimeZone> myTimeZones = AppDatabase.instance.getCityDao().getAllCityCheck(true);
        worldClockAdapter = new WorldClockAdapter(getContext(), myTimeZones, WorldFragment.this);
        rv_world.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_world.setAdapter(worldClockAdapter);

        super.onResume();
    }

    /**
     * Does the same reload as onResume. It is passed to each adapter as its IUpdate, so code
     * holding the adapter can trigger a fresh read of the checked cities and leave edit mode.
     */
    @Override
    public void update() {
        checkDelete = false;
        edit_world.setText(getString(R.string.edit));

        List<MyTimeZone> myTimeZones = AppDatabase.instance.getCityDao().getAllCityCheck(true);
        worldClockAdapter = new WorldClockAdapter(getContext(), myTimeZones, WorldFragment.this);
        rv_world.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_world.setAdapter(worldClockAdapter);
    }
}
