/*
 * Shows the images saved in the app's storage folder as a grid and opens a swipeable full-screen
 * viewer for the tapped one. onCreate connects the adapter to the shared path list and calls
 * loadingImages, which scans the folder on a background thread and copies the matches into that
 * list on the UI thread. The viewer is started with request code 300 and returns RESULT_OK after
 * it deletes a file, and that result triggers a rescan. Back first clears any grid selection
 * before leaving the screen.
 */
package com.evvevan.stylish.man.photo.suit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GridImageSavedActivity extends Activity
{
	private GridView myGridView;
	private GridViewAdapter adapter;
	private Thread mThread;
	private File mDirectory;
	/**
	 * The adapter holds this same list object and it is refilled in place on the UI thread from
	 * what the loader thread found, so it must never be reassigned.
	 */
	private List<String> mImagePaths = new ArrayList<>();
	/**
	 * Read once when the class loads, so every instance compares against the same SDK level.
	 */
	private static int API = Build.VERSION.SDK_INT;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 300 is the request code used in viewImage, so only results from the image viewer can
		// trigger a reload.
		if (requestCode == 300) {
			if (resultCode == Activity.RESULT_OK) {
				loadingImages();
			}
		}
		// This runs for every result, whether or not the images were reloaded.
		AdsJone.maybeShowAd(GridImageSavedActivity.this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_save_grid);

		myGridView = (GridView)findViewById(R.id.gridv_saved);
		adapter = new GridViewAdapter(this,mImagePaths);

		TextView noImage = (TextView) findViewById(R.id.nun_image);
		Typeface myTypeface = Typeface.createFromAsset(getAssets(), "SketchRockwell-Bold.ttf");
		noImage.setTypeface(myTypeface);

		AdsJone.getInstance().showAds(GridImageSavedActivity.this);

		// Below API 11 no empty view is attached, so an empty folder just shows a blank grid.
		if (API >= 11) {
			myGridView.setEmptyView(findViewById(R.id.empty_Show));
		}

		myGridView.setAdapter(adapter);

		myGridView.setLongClickable(true);

		myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// While any cell is selected, a tap does nothing, so tapping cannot open the
				// viewer in the middle of a selection.
				if (adapter.getSelectedCount() == 0){
					viewImage(position);
				}
			}
		});

		myGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
				// Returning true consumes the long press, so it does not also fire the item click.
				return true;
			}
		});
		loadingImages();
	}

	@Override
	protected void onDestroy() {
		try {
			// Only the most recent loader thread is kept in mThread, so only that one is
			// interrupted; any exception here is swallowed so super.onDestroy still runs.
			if(mThread !=null && mThread.isAlive()){
				mThread.interrupt();
			}
		} catch (Exception e) {}
		super.onDestroy();
	}

	@Override
	protected void onResume(){
		super.onResume();
	}

	@Override
	protected void onPause(){
		super.onPause();	
	}


	private void viewImage(int id) {
		Intent in = new Intent(GridImageSavedActivity.this, ImageShowLastActivity.class);
		in.putExtra("index", id);
		// The cast holds because the field is created as an ArrayList; the viewer gets the tapped
		// position as "index" and the whole path list as "list".
		in.putStringArrayListExtra("list", (ArrayList<String>) mImagePaths);
		startActivityForResult(in, 300);
	}

	public void loadingImages()
	{
		// Each call creates a new thread and overwrites mThread, so repeated reloads can overlap.
		mThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try
				{
					// This is the same folder that CreateFolderUtils.getOutputMediaFiles writes
					// into.
					mDirectory = new File(Environment.getExternalStorageDirectory() + "/"+CreateFolderUtils._NAME_PATH);
					if(!mDirectory.exists()){
						mDirectory.mkdirs();
					}   

					// Each failure check throws into the catch below, so the list and grid keep
					// their previous contents.
					if(!mDirectory.canRead()){
						throw new Exception("Can't read this path");
					}

					if(!mDirectory.isDirectory()){
						throw new Exception("Path is a not a directory");
					}

					// listFiles returns null on an I/O error; lFiles.length then throws, and the
					// catch below handles it like the checks above.
					final File[] lFiles =  mDirectory.listFiles();
					final List<String> found = new ArrayList<>();

					for (int i = 0; i <  lFiles.length; i++)
					{
						String name =lFiles[i].getAbsolutePath();

						// The match is a case-sensitive substring test anywhere in the path, so
						// "photo.JPG" is skipped while "a.jpg.bak" is included.
						if(name.contains(".png") || name.contains(".jpg") || name.contains(".jpeg")){
							found.add(name);
						}
					}

					// This reverses whatever order listFiles returned, and File does not promise
					// that order is sorted.
					Collections.reverse(found);

					// The list the adapter reads and its change notice must change on the UI thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mImagePaths.clear();
							mImagePaths.addAll(found);
							adapter.notifyDataSetChanged();
						}
					});

				}catch (Exception e) 
				{
					e.printStackTrace();

				}
			}
		});

		mThread.start();
	}

	@Override
	public void onBackPressed() {
		// The first back press clears the selection, and only a later press leaves the screen.
		if(adapter!=null && adapter.getSelectedCount()>0){
			adapter.removeSelection();
		}else{
			super.onBackPressed();	
		}
	}
}
