/*
 * Stores tracks in a SQLite database with three tables: the current playlist (name, path), saved
 * playlists (name, path, playlist name) and bare names. Each add method opens a writable database,
 * inserts one row and closes it. Each reader runs a full-table query and walks the cursor into a
 * result. The two list readers share the play_list field, which points only to the latest result.
 * A version change drops and recreates every table.
 */
package com.zaltevia.realdjaypro2018.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {

	// Table column names
	private static final String KEY_ID = "id";
	private static final String KEY_NAME = "name";
	private static final String KEY_PATH = "path";
	/**
	 * Only the saveplaylist table has this column; it groups saved rows into named playlists.
	 */
	private static final String KEY_PLAYLISTNAME = "playlistname";

	// Database Version
	private static final int DATABASE_VERSION = 2;

	// Database Name
	private static final String DATABASE_NAME = "music.sqlite";

	// Table names
	private static final String TABLE_PLAYLIST = "playlist";
	private static final String TABLE_SAVEPLAYLIST = "saveplaylist";
    /**
     * Holds the bare names inserted by Add_play and read back by openlist.
     */
    private static final String TABLE_PLAY = "play";

	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {

		// The id is an INTEGER PRIMARY KEY, so SQLite assigns it on insert, since no add method
		// puts it.
		String CREATE_PLAYLIST_TABLE = "CREATE TABLE " + TABLE_PLAYLIST + "("

		+ KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT,"+ KEY_PATH + " TEXT" +  ")";
		db.execSQL(CREATE_PLAYLIST_TABLE);

		String CREATE_SAVEPLAYLIST_TABLE = "CREATE TABLE " + TABLE_SAVEPLAYLIST + "("

				+ KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT,"+ KEY_PATH + " TEXT,"+ KEY_PLAYLISTNAME + " TEXT" +  ")";
		db.execSQL(CREATE_SAVEPLAYLIST_TABLE);
		
		String CREATE_PLAY_TABLE = "CREATE TABLE " + TABLE_PLAY + "("
		
				+ KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT" +  ")";
						db.execSQL(CREATE_PLAY_TABLE);

	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older tables if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLAYLIST);
		// Every table is dropped, so any upgrade discards all stored tracks and names before
		// onCreate rebuilds the tables empty.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SAVEPLAYLIST);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLAY);

		// Create tables again
		onCreate(db);
	}

	// Adding a track to the playlist
	public void Add_playlist(Musicmodel mobj) {
		// No unique constraint exists, so adding the same track twice stores two rows with
		// different ids.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_NAME, mobj.name);
		values.put(KEY_PATH, mobj.path);

		db.insert(TABLE_PLAYLIST, null, values);
		db.close();
	}
	
	 public void Add_play(String name){ 
		 SQLiteDatabase db = this.getWritableDatabase();
					        ContentValues values = new ContentValues();
					        values.put(KEY_NAME, name);
					      
					      
					        db.insert(TABLE_PLAY, null, values);
					        db.close(); // Closing database connection
					    }

	 public void Add_Saveplaylist(Musicmodel mobj,String name) {
		 SQLiteDatabase db = this.getWritableDatabase();
		 ContentValues values = new ContentValues();
		 values.put(KEY_NAME, mobj.name);
		 values.put(KEY_PATH, mobj.path);
		 values.put(KEY_PLAYLISTNAME, name);


		 db.insert(TABLE_SAVEPLAYLIST, null, values);
		 db.close();
	 }

	/**
	 * Get_playList and Get_saveplayList each assign a fresh list here and return it.
	 */
	private ArrayList<Musicmodel> play_list;

	public ArrayList<Musicmodel> Get_playList(boolean asc){

		try {
			play_list = new ArrayList<Musicmodel>();
			String selectQuery = "";
			if (asc)
			{
			// With asc the rows are sorted by name; otherwise no ORDER BY is given.
			selectQuery = "SELECT  * FROM "+TABLE_PLAYLIST +" ORDER BY " + KEY_NAME + " ASC ";
			}
			else
			{
				selectQuery = "SELECT  * FROM "+TABLE_PLAYLIST;
			}

			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {

				do {
					Musicmodel track = new Musicmodel();

					track.id = cursor.getString(cursor.getColumnIndex(KEY_ID));
					track.name = cursor.getString(cursor.getColumnIndex(KEY_NAME));
					track.path = cursor
							.getString(cursor.getColumnIndex(KEY_PATH));

					play_list.add(track);

				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();

		} catch (Exception e) {

			// On failure the error is logged, and the rows added before it are returned, possibly
			// an empty list.
			Log.e("all_contact", "" + e);

		}

		return play_list;

	}


	public String[] openlist(){
		String[] lists = null;
		try {

			String selectQuery = "SELECT  * FROM "+TABLE_PLAY;
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
            // The array is sized to the row count and filled by cursor position, so entry i holds
            // row i; with no rows an empty array is returned.
            lists = new String[cursor.getCount()];
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {

				do {
					
					lists[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex(KEY_NAME));
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();

		} catch (Exception e) {

			Log.e("all_contact", "" + e);
			// On failure this returns null rather than an empty array, so callers must check for
			// null.
			lists = null;

		}
		 return lists;
	}


	public ArrayList<Musicmodel> Get_saveplayList(boolean asc,String name){

		try {
			play_list = new ArrayList<Musicmodel>();
			// Every saved row is read and then filtered below by playlist name; for example, rows
			// tagged A, B, A with name A yield two tracks.
			String selectQuery = "SELECT  * FROM "+TABLE_SAVEPLAYLIST;

			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {

				do {
					Musicmodel track = new Musicmodel();
						String playname = cursor.getString(cursor.getColumnIndex(KEY_PLAYLISTNAME));
						// A row whose playlist name is null throws here; the catch logs it and
						// returns the tracks matched so far.
						if(playname.equals(name)) {

							track.id = cursor.getString(cursor.getColumnIndex(KEY_ID));
							track.name = cursor.getString(cursor.getColumnIndex(KEY_NAME));
							track.path = cursor
									.getString(cursor.getColumnIndex(KEY_PATH));

							Log.e("keyname",cursor.getString(cursor.getColumnIndex(KEY_PLAYLISTNAME)));
							play_list.add(track);
						}

				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();

		} catch (Exception e) {

			Log.e("all_contact", "" + e);

		}

		return play_list;

	}




	// Delete All
	public void Delete_All() {
		SQLiteDatabase db = this.getWritableDatabase();
		// Only the current playlist table is emptied; saved playlists and names are kept.
		db.delete(TABLE_PLAYLIST, null, null);
		db.close();
	}
	
}
