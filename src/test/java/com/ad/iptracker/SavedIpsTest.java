package com.ad.iptracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ad.iptracker.DAT.Save_Data;
import com.ad.iptracker.DAT.sqlite_helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Save_Data's cards of the rows that sqlite_helper.insertdata saved. */
@RunWith(RobolectricTestRunner.class)
public class SavedIpsTest {
    private final sqlite_helper db = new sqlite_helper(RuntimeEnvironment.getApplication());

    private void save(String ip, String latitude, String longitude) {
        db.insertdata(ip, "Type : ipv4", "Continent Code : EU", "Continent Name : Europe", "Country Code : FR",
                "Country Name : France", "Region Code : IDF", "Region Name : Ile-de-France", "City : Paris", "Zip : 75001",
                latitude, longitude, "Calling Code : 33");
    }

    private static RecyclerView list(Save_Data saved) {
        return saved.findViewById(R.id.recyclerView);
    }

    /** The card at an adapter position, once the list has been laid out again. */
    private static View card(Save_Data saved, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return list(saved).findViewHolderForAdapterPosition(position).itemView;
    }

    private String savedIps() {
        StringBuilder ips = new StringBuilder();
        Cursor rows = db.getalldata();
        while (rows.moveToNext()) {
            ips.append(rows.getString(rows.getColumnIndex("ip"))).append(';');
        }
        return ips.toString();
    }

    @Test
    public void everySavedRowIsACardInAReversedHorizontalList() {
        save("IP : 192.0.2.1", "48.8566", "2.3522");
        save("IP : 192.0.2.2", "48.8566", "2.3522");
        Save_Data saved = Robolectric.buildActivity(Save_Data.class).setup().get();
        LinearLayoutManager layout = (LinearLayoutManager) list(saved).getLayoutManager();
        assertEquals(RecyclerView.HORIZONTAL, layout.getOrientation());
        assertTrue(layout.getReverseLayout());
        assertEquals(2, list(saved).getAdapter().getItemCount());
        assertEquals(ViewDetailsTest.PARIS.replace("192.0.2.1", "192.0.2.2"), ViewDetailsTest.texts(card(saved, 1)));
    }

    @Test
    public void withNoRowsTheListStaysBlank() {
        Save_Data saved = Robolectric.buildActivity(Save_Data.class).setup().get();
        assertNull(list(saved).getAdapter());
    }

    @Test
    public void deleteRemovesTheRowAndCardAndLaterCardsStillDeleteTheirOwn() {
        save("IP : 192.0.2.1", null, null);
        save("IP : 192.0.2.2", null, null);
        save("IP : 192.0.2.3", null, null);
        Save_Data saved = Robolectric.buildActivity(Save_Data.class).setup().get();

        card(saved, 0).findViewById(R.id.btndelete).performClick();
        assertEquals("IP delete", ShadowToast.getTextOfLatestToast());
        assertEquals("IP : 192.0.2.2;IP : 192.0.2.3;", savedIps());
        assertEquals(2, list(saved).getAdapter().getItemCount());

        card(saved, 0).findViewById(R.id.btndelete).performClick();
        assertEquals("IP : 192.0.2.3;", savedIps());
    }

    @Test
    public void mapOpensTheRowsLocationOrToastsWhenItHasNone() {
        save("IP : 192.0.2.1", "48.8566", "2.3522");
        save("IP : 192.0.2.2", null, null);
        Save_Data saved = Robolectric.buildActivity(Save_Data.class).setup().get();

        card(saved, 0).findViewById(R.id.btnmap).performClick();
        Intent map = shadowOf(saved).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("48.8566", map.getStringExtra("lat"));
        assertEquals("2.3522", map.getStringExtra("lug"));

        card(saved, 1).findViewById(R.id.btnmap).performClick();
        assertEquals("Location not found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(saved).getNextStartedActivity());
    }
}
