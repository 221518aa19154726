/*
 * Feeds a GridView from a list of image paths that is shared with the activity, and tracks
 * selected cells by position in a SparseBooleanArray. getView builds cells sized from the screen
 * width, shows or hides the selection marker, and loads a square thumbnail with Picasso. Each
 * selection method changes the array and then calls notifyDataSetChanged so the visible cells
 * redraw. Selections are keyed by position, not by path, so removing a path shifts later items
 * under the existing selection marks.
 */
package com.evvevan.stylish.man.photo.suit;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GridViewAdapter extends BaseAdapter 
{

	private GridImageSavedActivity activity;
	private LayoutInflater inflater=null;
	private List<String> items;
	private int width=100;
	/**
	 * Every put in this class stores true and deselecting deletes the key, so the number of keys
	 * equals the number of selected cells.
	 */
	private SparseBooleanArray mSelectedItemsIds;

	public GridViewAdapter(GridImageSavedActivity a,List<String> data) 
	{
		activity = a;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		items = data;
		// Two columns fill the width with some spare room: a 1080 px wide screen gives 1080 / 2.2
		// = 490.9, which truncates to 490.
		width=(int)(a.getResources().getDisplayMetrics().widthPixels/2.2f);
		mSelectedItemsIds=new SparseBooleanArray();
	}

	public int getCount()  {
		return items.size();
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	public String getItem(int position) {
		return items.get(position);
	}



	public void selectView(int position, boolean value)
	{
		if (value)
			mSelectedItemsIds.put(position, value);
		else
			mSelectedItemsIds.delete(position);
		notifyDataSetChanged();
	}

	public void toggleSelection(int position) 
	{
		// get returns false for a missing key, so an unselected position is selected and a
		// selected one is deleted.
		selectView(position, !mSelectedItemsIds.get(position));
	}

	public void remove(String file)
	{
		// Every entry equal to the path is removed from the list shared with the activity, not
		// just the first one.
		Iterator<String> it=items.iterator();
		while(it.hasNext()){
			if(it.next().equals(file)){
				it.remove();	
			}
		}

		notifyDataSetChanged();
	}

	public void removeSelection() {
		// This swaps in a new array instead of clearing the old one, so a caller still holding an
		// array from getSelectedIds keeps the old marks.
		mSelectedItemsIds = new SparseBooleanArray();
		notifyDataSetChanged();
	}

	public ArrayList<String> getSelected(){
		ArrayList<String> selected = new ArrayList<String>();
		for(int i=0;i<items.size();i++){
			if(mSelectedItemsIds.get(i)){
				selected.add(items.get(i));
			}
		}
		return selected;

	}

	public int getSelectedCount() {
		return mSelectedItemsIds.size();
	}

	public SparseBooleanArray getSelectedIds()
	{
		return mSelectedItemsIds;
	}
	
	public void deSelectAll(){
		
		// Only keys from 0 to size-1 are deleted, so any mark at a position beyond the current
		// list survives.
		for(int i=0;i<items.size();i++){
			mSelectedItemsIds.delete(i);
		}

		notifyDataSetChanged();
	}
	public boolean isAllSelected(){
		boolean allSelected=true;
		// With an empty list the loop never runs and the method returns true.
		for(int i=0;i<items.size();i++){
			if(!mSelectedItemsIds.get(i)){
				allSelected=false;
				break;
			}
		}

		return allSelected;
	}
	
	public long getItemId(int position) 
	{
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		View vi=convertView;
		ViewHolder holder;

		if(convertView==null)
		{
			
			vi=inflater.inflate(R.layout.one_grid_image, parent,false);
			// Each cell is 1.3 times as tall as it is wide: a width of 490 gives a height of 637.
			vi.setLayoutParams(new AbsListView.LayoutParams(width, (int)(width*1.3f)));
			holder=new ViewHolder(vi);
			
			vi.setTag(holder);
		}
		else
			holder=(ViewHolder)vi.getTag();


		// Recycled cells keep their old marker state, so both branches are needed to set it again
		// for this position.
		if(mSelectedItemsIds.get(position))
		{
			holder.imgSelect.setVisibility(View.VISIBLE);
		}else 
			{
			holder.imgSelect.setVisibility(View.INVISIBLE);
		}



		// The thumbnail is decoded as a width by width square and center-cropped, so it fills the
		// image view inside the taller cell.
		Picasso.with(activity).load(new File(items.get(position))).resize(width, width).centerCrop().into(holder.img);


		return vi;
	}
	private static class ViewHolder{

		final ImageView img;
		final ImageView imgSelect;
		ViewHolder(View vi){
			img=(ImageView)vi.findViewById(R.id.image_v);
			imgSelect=(ImageView)vi.findViewById(R.id.img_Select);
		}
	}
	
	
	public void selectAll() 
	{
		for (int i = 0; i < items.size(); i++) 
		{
			mSelectedItemsIds.put(i, true);
		}
		notifyDataSetChanged();
	}
	
}
