/*
 * Exercises DatabaseHandler under Robolectric: the playlist table, the names of saved playlists
 * with their tracks, and opening a database file marked with an older version. names turns tracks
 * into "name=path" strings, so order and both fields are compared in one assertion.
 */
package com.zaltevia.realdjaypro2018.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    private final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

    private static Musicmodel track(String name) {
        Musicmodel m = new Musicmodel();
        m.name = name;
        m.path = "/music/" + name;
        return m;
    }

    private static List<String> names(List<Musicmodel> tracks) {
        List<String> names = new ArrayList<String>();
        for (Musicmodel m : tracks) {
            names.add(m.name + "=" + m.path);
        }
        return names;
    }

    @Test
    public void addsListsInTableOrNameOrderAndDeletesTracks() {
        db.Add_playlist(track("b"));
        db.Add_playlist(track("c"));
        db.Add_playlist(track("a"));
        assertEquals(Arrays.asList("b=/music/b", "c=/music/c", "a=/music/a"), names(db.Get_playList(false)));
        // false keeps insertion order and true sorts by name.
        assertEquals(Arrays.asList("a=/music/a", "b=/music/b", "c=/music/c"), names(db.Get_playList(true)));
        db.Delete_All();
        assertEquals(0, db.Get_playList(false).size());
    }

    @Test
    public void recordsPlaylistNamesAndLoadsOnePlaylist() {
        // No saved names gives an empty array, not null.
        assertArrayEquals(new String[0], db.openlist());
        db.Add_play("party");
        db.Add_play("chill");
        assertArrayEquals(new String[] {"party", "chill"}, db.openlist());

        db.Add_Saveplaylist(track("x"), "party");
        db.Add_Saveplaylist(track("y"), "chill");
        db.Add_Saveplaylist(track("z"), "party");
        // Only the "party" rows come back, in insertion order; an unknown name gives an empty
        // list.
        assertEquals(Arrays.asList("x=/music/x", "z=/music/z"), names(db.Get_saveplayList(true, "party")));
        assertEquals(0, db.Get_saveplayList(true, "none").size());
    }

    @Test
    public void upgradesAnOlderDatabaseThatHoldsAllTables() {
        // Writes every table into the file with onCreate, marks it version 1 and closes it; the
        // next call through db opens that file at its older version, and Add_play and openlist
        // must still work on the tables already there.
        SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase("music.sqlite", 0, null);
        db.onCreate(old);
        old.setVersion(1);
        old.close();
        db.Add_play("party");
        assertArrayEquals(new String[] {"party"}, db.openlist());
    }
}
