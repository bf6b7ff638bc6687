package com.zaltevia.realdjaypro2018;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zaltevia.realdjaypro2018.helper.DatabaseHandler;
import com.zaltevia.realdjaypro2018.helper.Musicmodel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the sub-folders and audio files of device storage; a tapped folder opens, a tapped audio
 * file is added to the playlist table and the track list opens showing it.
 */
public class Activity_file_browser extends AppCompatActivity {

    private static final String[] AUDIO_TYPES = {".mp3", ".wav", ".ogg", ".m4a"};

    File root;
    List<File> entries = new ArrayList<File>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter has to exist before showFolder fills it, and showList also makes the list
        // the whole screen.
        adapter = showList(this, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // entries and the adapter's rows are always filled together in the same order, so
                // a row's position indexes entries.
                File file = entries.get(position);
                if (file.isDirectory()) {
                    showFolder(file);
                } else {
                    addToPlaylist(Activity_file_browser.this, file.getName(), file.getAbsolutePath());
                }
            }
        });
        root = Environment.getExternalStorageDirectory();
        showFolder(root);
    }

    /**
     * Shows a folder's entries in name order; below the storage folder the first
     * entry goes back up. A folder that can't be read lists nothing of its own.
     */
    void showFolder(File folder) {
        entries.clear();
        adapter.clear();
        // A ".." row, when present, takes position 0 and shifts every other row down by one. Going
        // up from a first-level folder gives a path equal to root, so the ".." row goes away
        // again.
        if (!folder.equals(root)) {
            entries.add(folder.getParentFile());
            adapter.add("..");
        }
        // listFiles gives null for a folder that is missing or can't be read. Then the list holds
        // at most the ".." row.
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        // Files compare by path, so within one folder this puts folders and audio files in name
        // order.
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                entries.add(file);
                adapter.add(file.getName() + "/");
            } else if (isAudio(file)) {
                entries.add(file);
                adapter.add(file.getName());
            }
        }
    }

    private static boolean isAudio(File file) {
        // Lower-casing the name makes "a.MP3" count as audio. Other files that are not folders are
        // left out.
        String name = file.getName().toLowerCase();
        for (String type : AUDIO_TYPES) {
            if (name.endsWith(type)) {
                return true;
            }
        }
        return false;
    }

    /** Shows a plain list as the screen's content, its rows held by the returned adapter. */
    static ArrayAdapter<String> showList(Activity act, AdapterView.OnItemClickListener onClick) {
        ListView listView = new ListView(act);
        act.setContentView(listView);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(act, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onClick);
        return adapter;
    }

    /**
     * Adds a track to the playlist table, then finishes the screen and opens the track list, as
     * the track list itself does when it opens another screen.
     */
    static void addToPlaylist(Activity act, String name, String path) {
        Musicmodel m = new Musicmodel();
        m.name = name;
        m.path = path;
        new DatabaseHandler(act).Add_playlist(m);
        // The picking screen is finished so that it is not on the back stack under the track list.
        act.finish();
        act.startActivity(new Intent(act, Activity_select_music.class));
    }
}
