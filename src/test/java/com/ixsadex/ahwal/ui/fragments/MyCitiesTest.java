/*
 * Exercises the My cities screen: adding places, listing them with a selection marker, swiping a
 * row away, a failing time zone request, and a place result that reaches a recreated activity. A
 * city is added by clicking the add button, taking the started activity-for-result request and
 * answering it with a PlaceAutocomplete result intent. The app then requests time zone data and
 * stores a City, which the tests read back through cities(). rows lays out the window and renders
 * each adapter row as its name plus a star when the selected marker is visible.
 */
package com.ixsadex.ahwal.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.ixsadex.ahwal.AppTestSupport;
import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.storage.entity.City;
import com.ixsadex.ahwal.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import localserver.WeatherStubServer;

@RunWith(RobolectricTestRunner.class)
public class MyCitiesTest extends AppTestSupport {

    @Test
    public void addedCitiesAreListedAndSwipingTheSelectedOneSelectsTheNext() throws Exception {
        // openMyCities waits for exactly count rows, so passing 0 also checks that the list is
        // empty before any add.
        MainActivity activity = openMyCities(0);
        assertEquals("[]", rows(activity));

        // The first city added is stored as selected, and the second is not.
        addPlace(activity, "Berlin", 52.5, 13.4, 1);
        assertEquals("[Berlin*]", rows(activity));
        addPlace(activity, "Tokyo", 35.7, 139.7, 2);
        assertEquals("[Berlin*, Tokyo]", rows(activity));
        City tokyo = cities().getAll().get(1);
        // The offsets stored for Tokyo come from the time zone request made while adding it.
        assertEquals(9, tokyo.getRawOffset());
        assertEquals(0, tokyo.getDstOffset());
        assertFalse(tokyo.isSelected());

        // Each showing of the list replaces the swipe helper: one stays attached.
        RecyclerView recycler = recycler(activity);
        // Exactly one ItemTouchHelper must remain among the decorations, even though the list was
        // shown again after each add.
        assertEquals(1, IntStream.range(0, recycler.getItemDecorationCount())
                .filter(i -> recycler.getItemDecorationAt(i) instanceof ItemTouchHelper).count());
        // mCallback is private, so the swipe is simulated by calling the callback of the last
        // decoration directly on row 0, Berlin, the selected city.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(recycler.getItemDecorationAt(recycler.getItemDecorationCount() - 1)))
                .onSwiped(recycler.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        // The delete completes asynchronously. Once one city is left, Tokyo must be the one left
        // and must now be stored as selected.
        waitFor(() -> cities().getAll().size() == 1);
        assertEquals("[Tokyo*]", rows(activity));
        assertEquals("Tokyo", cities().getAll().get(0).getName());
        assertTrue(cities().getAll().get(0).isSelected());
    }

    @Test
    public void failedFetchStoresNothingAndTappingARowSelectsItAndReturnsToWeather() throws Exception {
        storeCity("Berlin", 52.5, 13.4, true);
        storeCity("Tokyo", 35.7, 139.7, false);
        MainActivity activity = openMyCities(2);
        assertEquals("[Berlin*, Tokyo]", rows(activity));

        // A 500 on the next time zone request makes adding Lima fail. The failure shows as a
        // toast, and neither storage nor the list may change.
        server.failNext(WeatherStubServer.TIMEZONE_PATH, 500);
        pick(activity, "Lima", -12.0, -77.0);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(2, cities().getAll().size());
        assertEquals("[Berlin*, Tokyo]", rows(activity));

        // Tapping row 1, Tokyo, moves the selection in storage and switches back to the weather
        // screen with its title.
        recycler(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> shownFragment(activity) instanceof WeatherFragment);
        assertFalse(cities().getAll().get(0).isSelected());
        assertTrue(cities().getAll().get(1).isSelected());
        assertEquals("Weather", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void aPlaceThatReturnsToARecreatedActivityIsDropped() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        drawer(controller.get()).setSelectionAtPosition(5);
        // The click itself is polled, retrying until performClick reports that a listener handled
        // it.
        waitFor(() -> controller.get().findViewById(R.id.add_button).performClick());
        // Recreating first means the picker result, with request code 1, is delivered to a new
        // activity instance.
        controller.recreate();
        shadowOf(controller.get()).callOnActivityResult(1, Activity.RESULT_OK,
                PlaceAutocomplete.resultIntent("id-Lima", "Lima", -12.0, -77.0));
        // An always-true condition only gives queued work a chance to run before checking that
        // nothing was stored.
        waitFor(() -> true);
        assertEquals(0, cities().getAll().size());
    }

    /** Opens drawer position 5 and waits until the stored cities are shown (the swipe helper is attached then). */
    private static MainActivity openMyCities(int count) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer(activity).setSelectionAtPosition(5);
        waitFor(() -> shownFragment(activity) instanceof MyCitiesFragment
                && recycler(activity).getItemDecorationCount() > 1
                && recycler(activity).getAdapter().getItemCount() == count);
        return activity;
    }

    private static void pick(MainActivity activity, String name, double lat, double lng) throws Exception {
        waitFor(() -> activity.findViewById(R.id.add_button).performClick());
        // The next activity started for a result must be the picker request with code 1. Its
        // intent is answered with RESULT_OK and a result intent carrying an id, a name and
        // coordinates.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(1, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                PlaceAutocomplete.resultIntent("id-" + name, name, lat, lng));
    }

    private static void addPlace(MainActivity activity, String name, double lat, double lng, int count)
            throws Exception {
        pick(activity, name, lat, lng);
        // Both storage and adapter must reach count, so the check also waits until the list shows
        // the stored row.
        waitFor(() -> cities().getAll().size() == count && recycler(activity).getAdapter().getItemCount() == count);
    }

    private static RecyclerView recycler(MainActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    /** The rows shown, in order; "*" marks a row whose selection marker is visible. */
    private static String rows(MainActivity activity) throws Exception {
        waitFor(() -> true);
        // Laying out the whole decor view binds the rows, so findViewHolderForAdapterPosition
        // returns a holder for each one.
        layOut(activity.getWindow().getDecorView(), 1080, 1920);
        RecyclerView recycler = recycler(activity);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            View row = recycler.findViewHolderForAdapterPosition(i).itemView;
            boolean marked = row.findViewById(R.id.city_selected).getVisibility() == View.VISIBLE;
            rows.add(text(row, R.id.city_name) + (marked ? "*" : ""));
        }
        return rows.toString();
    }
}
