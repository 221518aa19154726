package com.evvevan.stylish.man.photo.suit;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Builds output paths inside one folder on external storage; GridImageSavedActivity lists that
 * same folder to show saved images.
 */
public final class CreateFolderUtils 
{

	
	/**
	 * The gallery scan builds its path from this name too, so renaming it hides every image
	 * already saved under the old folder.
	 */
	public static final String _NAME_PATH="StylishManSuit";

    /** Create a File for saving an image  */
    public static File getOutputMediaFiles(Context context){
    	
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.

        File mediaStorageDir = new File(Environment.getExternalStorageDirectory()
                  + "/"+_NAME_PATH);
        // This location works best if you want the created images to be shared
        // between applications and persist after your app has been uninstalled.

        // Create the storage directory if it does not exist
            if(! mediaStorageDir.exists()){
                if (! mediaStorageDir.mkdirs()){
                    Log.d("getOutputMediaFile", "failed to create directory");
                    // Callers get null when the folder cannot be created and must check for it.
                    return null;
                }
            }
    
        
    
    // Create a media file name
    String timeStamp = new SimpleDateFormat("MMddyyyy_HHmmss").format(new Date());
    File mediaFile;

        // The ".jpeg" suffix is one of the extensions the grid filters on. Two calls within the
        // same second return the same path.
        String mImageName="IMG_"+ timeStamp + ".jpeg";
        mediaFile = new File(mediaStorageDir.getPath() + File.separator + mImageName);
        // Only a path is returned; nothing is created on disk here.
        return mediaFile;
        
    }
}
