/*
 * Shows the path list passed in by the grid as a swipeable pager, starting at "index", with
 * buttons to delete, share, share to WhatsApp and set the image as something else. cIndex follows
 * the selected page; it drives the "n/total" title and chooses which file each button acts on. A
 * confirmed delete removes the file and its list entry, asks for a media rescan, and sets
 * isAnyChanged, so back returns RESULT_OK and the grid reloads. updateViews also counts page
 * changes to pace the ad calls.
 */
package com.evvevan.stylish.man.photo.suit;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@TargetApi(11)
public class ImageShowLastActivity extends FragmentActivity

{
	private FullPictureAdapter adapter;
	/**
	 * This starts empty and is replaced in onCreate by the list from the intent, which the pager
	 * adapter then shares.
	 */
	private List<String> items=new ArrayList<>();
	private int  cIndex=0;
	private ViewPagerExtend mpager;
	/**
	 * This is set only after a successful delete, and it decides the result sent back in
	 * onBackPressed.
	 */
	private boolean  isAnyChanged=false;
	ImageButton ibShare;
	ImageButton ibWallpaper;
	ImageButton ibWhatsapp;
	ImageButton ibDelete;
	String image ;

//#################################### start Activity Cycle #############################

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();	
	}

	/**
	 * updateViews adds one and calls showAds once count is above 6: starting at 3, the call in
	 * onCreate makes it 4, the fifth call sees 7 and resets, and after that every seventh call
	 * shows an ad.
	 */
	int count = 3;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		AdsJone.getInstance().showAds(this);
	}



	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_image_show_last);

		AdsJone.getInstance().init(this);
		AdsJone.maybeShowAd(ImageShowLastActivity.this);
		
		ibShare=(ImageButton)findViewById(R.id.ib_share);
		ibWallpaper=(ImageButton)findViewById(R.id.ib_wallpaper);
		ibWhatsapp=(ImageButton)findViewById(R.id.ib_whatsapp);
		ibDelete=(ImageButton)findViewById(R.id.ib_delete);


		Intent in=getIntent();
		cIndex = in.getIntExtra("index", 0);
		items=in.getStringArrayListExtra("list");

		clickButtons();


		mpager=(ViewPagerExtend)findViewById(R.id.pager);

		// The adapter keeps this same list, so items.remove in the delete handler shows up after
		// notifyDataSetChanged.
		adapter=new FullPictureAdapter(this,items);
		mpager.setAdapter(adapter);

		mpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				cIndex=position;
				updateViews();
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});


		setTitle((cIndex+1)+"/"+adapter.getCount());
		mpager.setCurrentItem(cIndex);



		try {
			// Failures from setting the transformer are only logged, and onCreate carries on.
			mpager.setPageTransformer(true,ImageViewTransformer.class);

		} catch (InstantiationException e) {

			e.printStackTrace();
		} catch (IllegalAccessException e) {

			e.printStackTrace();
		} catch (Exception e) {

			e.printStackTrace();
		}   

		// This sets the title and menu for the first page and counts toward the ad pacing.
		updateViews();

	}

	private void updateViews() {

		setTitle((cIndex+1)+"/"+adapter.getCount());
		refreshMenu();


		if (count > 6) {
			count = 0;
			AdsJone.getInstance().showAds(this);
		}
		count++;
	}

	private void refreshMenu()
	{
		
		ActivityCompat.invalidateOptionsMenu(this);
	}

//############################3 Implement Delete sceario #################################

	private void clickButtons()
	{

		ibDelete.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The check stops the handler when there is no list or cIndex is out of range,
				// such as right after the last item is removed.
				if(adapter==null ||items==null || items.size()==0 || (cIndex<0 || (cIndex>items.size()-1))){
					return;
				}
				
				final File mfile=new File(items.get(cIndex));
				if(mfile.exists())
				{
					final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(AdsJone.getDialogTheme(ImageShowLastActivity.this));
					builder.setMessage("Are you sure want to Delete?");
					
					
					builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which)
						{
			                // The list, the flag and the title change only when the file is
			                // actually deleted; a failed delete gives no feedback.
			                boolean flag = mfile.delete();
			                if (flag) 
							{
								isAnyChanged=true;
								// Removing the entry moves the next file into cIndex: deleting
								// index 1 of 5 leaves the old third image at index 1 with the
								// title "2/4".
								items.remove(cIndex);

								// scanMedia gets the path of the deleted file so the system media
								// index can catch up.
								ZoomRotateImageView.scanMedia(ImageShowLastActivity.this, mfile.getAbsolutePath());

								adapter.notifyDataSetChanged();
								setTitle((cIndex+1)+"/"+adapter.getCount());

								Toast.makeText(ImageShowLastActivity.this,"File deleted successfully", Toast.LENGTH_SHORT).show();
								// When the last image is deleted the screen closes, and because
								// isAnyChanged is set, the grid gets RESULT_OK.
								if(adapter.getCount()==0){
									onBackPressed();
								}
								
							}
						}
					});
					builder.setNegativeButton("No", null);
					
					// This click handler already runs on the UI thread, so runOnUiThread shows the
					// dialog at once.
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							
							builder.create().show();

						}
					});

				}
			}
		});
//########################     action for Share Apps

		ibShare.setOnClickListener(new android.view.View.OnClickListener() {


			public void onClick(View v) {


				try {

					File mfile=new File(items.get(cIndex));
 
					if (mfile!=null && mfile.exists())
					{
						Intent sendIntent = new Intent();
						sendIntent.setAction(Intent.ACTION_SEND);
						// The file is shared as a file URI labelled image/jpeg, even when it is a
						// png.
						sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(mfile));
						sendIntent.setType("image/jpeg");

						startActivity(Intent.createChooser(sendIntent,"Share via"));

					}

				} catch (Exception e) {

				}
			}
		});

		ibWallpaper.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {

					File imageFile=new File(items.get(cIndex));

					if (imageFile.exists()){
						openSetAsIntent(Uri.fromFile(imageFile));
					}

				} catch (Throwable e) {
						e.printStackTrace();
				}
			}

		});

		// The check runs once when the buttons are wired, so installing WhatsApp later is not
		// noticed until the activity is created again.
		final boolean  installed=appInstalledOrNot("com.whatsapp");
		ibWhatsapp.setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View v) {

				if(installed){

					try {


						File mfile=new File(items.get(cIndex));

						if (mfile!=null && mfile.exists())
						{
							Intent sendIntent = new Intent();
							sendIntent.setAction(Intent.ACTION_SEND);
							sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(mfile));
							sendIntent.setPackage("com.whatsapp");
							sendIntent.setType("image/jpeg");
							startActivity(sendIntent);

						}

					} catch (Exception e) {

					}

				}else{
					Toast.makeText(getBaseContext(), "WhatsApp is not installed on your phone", Toast.LENGTH_LONG).show();
				}

			}
		});

	}

	private void openSetAsIntent(Uri uri)
	{
		// ACTION_ATTACH_DATA with an image type shows a chooser of apps that can use the image,
		// for example as a wallpaper.
		Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
		intent.setDataAndType(uri, "image/*");
		startActivity(Intent.createChooser(intent, "Set As"));
	}

	@Override
	public void onBackPressed() 
	{

		// Without a deletion no result is set, so the grid's check for RESULT_OK skips the reload.
		if(isAnyChanged){
			setResult(Activity.RESULT_OK);	
		}
		super.onBackPressed();
	}



	private boolean appInstalledOrNot(String packageName)
	{
		PackageManager pm = getPackageManager();
		boolean app_installed = false;
		try 
		{
			// getPackageInfo throws NameNotFoundException when the package is not found, and that
			// is the only path to false.
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		}
		catch (PackageManager.NameNotFoundException e) 
		{
			app_installed = false;
		}
		return app_installed;
	}


	/**
	 * A static nested class, so it holds only the activity and list it is given; the list is
	 * shared with the activity and is not copied.
	 */
	static class FullPictureAdapter extends PagerAdapter
	{

		private final List<String> items;
		private final Activity mActivity;

		public FullPictureAdapter(Activity activity,List<String> data)
		{
			items=data;
			mActivity=activity;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public int getItemPosition(Object object) {

			// POSITION_NONE makes the pager destroy and rebuild every page on
			// notifyDataSetChanged, so pages line up with the list again after a delete shifts the
			// positions.
			return POSITION_NONE;
		}


		@Override
		public Object instantiateItem(View collection, final int position)
		{

			
			// With a non-null root, inflate attaches the layout to that fresh LinearLayout and
			// returns the LinearLayout, which is the view added to the pager.
			final View v=mActivity.getLayoutInflater().	inflate(R.layout.sliderow_image, new LinearLayout(mActivity));

			final ViewSwitcher mvSwitcher=(ViewSwitcher)v.findViewById(R.id.viewSwicher);
			TouchZoomView img=(TouchZoomView)v.findViewById(R.id.imgZoomView);
			// Child 1 stays visible while the image loads; success switches to child 0, and an
			// error leaves child 1 showing.
			mvSwitcher.setDisplayedChild(1);
			Picasso.with(mActivity).load(new File(items.get(position))).into(img, new Callback() {
				@Override
				public void onSuccess() {
					mvSwitcher.setDisplayedChild(0);
				}

				@Override
				public void onError() {
				}
			});
			((ViewPager)collection).addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return v;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {

			((ViewPager)container).removeView((View)object);
		} 

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so a direct identity check
			// is enough here.
			return view == object;
		}

		@Override
		public Parcelable saveState() {
			// Returning null means the adapter saves no page state.
			return null;
		}
	}
}
