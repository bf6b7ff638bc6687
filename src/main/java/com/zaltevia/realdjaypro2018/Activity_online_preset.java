/*
 * Fetches a preset list over HTTP on a background thread and shows each preset's name; tapping one
 * hands its name and music path to Activity_file_browser.addToPlaylist. onCreate builds the list
 * first, then takes the URL from the saved "data_url" setting or falls back to
 * Helper_class_ads.DATA_URL, and starts a thread that calls readPresets. The result is posted back
 * with runOnUiThread, where presets and the adapter are filled together. A null result shows
 * preset_error instead and leaves the list empty.
 */
package com.zaltevia.realdjaypro2018;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.zaltevia.realdjaypro2018.helper.Helper_class_ads;
import com.zaltevia.realdjaypro2018.helper.Helper_class_items;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Lists the online presets read from the preset URL; a tapped preset is added to the playlist
 * table and the track list opens showing it.
 */
public class Activity_online_preset extends AppCompatActivity {

    /**
     * Kept in the same order as the adapter's rows, because the click handler looks up a preset by
     * the tapped row's position.
     */
    List<Helper_class_items> presets = new ArrayList<Helper_class_items>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = Activity_file_browser.showList(this, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Helper_class_items preset = presets.get(position);
                Activity_file_browser.addToPlaylist(Activity_online_preset.this, preset.getName(), preset.getPathMusic());
            }
        });

        // A saved "data_url" names another preset server in place of DATA_URL.
        String savedUrl = Helper_class_ads.getData(this, "data_url");
        // An unset setting reads as an empty string, as Helper_class_adsTest checks, and that
        // selects the built-in address.
        final String url = savedUrl.isEmpty() ? Helper_class_ads.DATA_URL : savedUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The network read runs here because Android refuses network access on the main
                // thread; only the UI update is posted back.
                final List<Helper_class_items> loaded = readPresets(url);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded == null) {
                            Toast.makeText(Activity_online_preset.this, R.string.preset_error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Both lists grow only on the UI thread, so a tap can never see a row
                        // without its preset.
                        presets.addAll(loaded);
                        for (Helper_class_items preset : loaded) {
                            adapter.add(preset.getName());
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Reads the "application_data" items of the JSON at the given URL, or null when the server
     * can't be reached or its answer is not that JSON.
     */
    static List<Helper_class_items> readPresets(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Connect and each read give up after 10 s, so a dead server ends in a null result and
            // the error toast instead of a load that never finishes.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            String json;
            try (InputStream in = connection.getInputStream()) {
                // The "\A" delimiter matches only at the start of input, so next() returns the
                // whole body as one token. An empty body throws NoSuchElementException, which the
                // RuntimeException branch below turns into null.
                json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            } finally {
                connection.disconnect();
            }
            // The expected shape is an object whose "application_data" array holds objects with
            // "list_title" and "list_data_id"; a missing key throws JSONException.
            JSONArray items = new JSONObject(json).getJSONArray("application_data");
            List<Helper_class_items> loaded = new ArrayList<Helper_class_items>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // One item without either key throws, and the whole list is dropped, not just that
                // item.
                loaded.add(new Helper_class_items(item.getString("list_title"), item.getString("list_data_id")));
            }
            return loaded;
        } catch (IOException | JSONException | RuntimeException e) {
            return null;
        }
    }
}
