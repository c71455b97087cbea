/*
 * Downloads one planogram image from the server into the app's image directory, reporting percent
 * progress in a non-cancelable dialog. onPreExecute shows a counter of images, doInBackground
 * streams the file and records any failure in fileNotFound, and onPostExecute either shows a
 * not-found message or stores the saved path. When isMultiple is set, onPostExecute then asks
 * NetManger for the next request, so images download one after another.
 */
package com.brilalin.main.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.PlanogramStatusScreen;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/** Class to download data*/
public class DownloadFileFromURL extends AsyncTask<String, String, String> 
{

	/** Progress dialog type (0 - for Horizontal progress bar)*/
	public static final int progress_bar_type = 0; 
	/** Progress Dialog*/
	private ProgressDialog pDialog;
	/** File not found flag*/
	boolean fileNotFound = false;
	/** Is multiple*/
	boolean isMultiple = false;
	/** Context object*/
	Context context;

	/** Parameterized Constructor*/
	public DownloadFileFromURL(Context context, boolean isMultiple){
		this.context = context;
		// isMultiple picks the counter shown in the dialog and whether another download is
		// requested after this one.
		this.isMultiple = isMultiple;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The counter shows the remaining count plus one, e.g. 3 remaining of 10 displays "4 of
		// 10".
		int current = LoadDataDao.getPlanogramCountRemaining()+1;
		int total = LoadDataDao.getTotalPlanogramImages();
		// A single download always shows "1 of 1".
		if(!isMultiple){
			current = 1;
			total = 1;
		}
		pDialog = new ProgressDialog(new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault));
		pDialog.setMessage("Downloading planograms "+current+" of "+total+". Please wait...");
		pDialog.setIndeterminate(false);
		pDialog.setMax(100);
		pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pDialog.setCancelable(false);
		pDialog.show();
	}

	@Override
	protected String doInBackground(String... f_url) {
		int count;
		try {
			// The argument is the image name; it forms both the server path and the local file
			// name with ".png" added.
			URL url = new URL(NetManger.url+"/planogram/"+f_url[0]);
			File file = new File(Utils.getPath(context)+f_url[0]+".png");
			URLConnection conection = url.openConnection();
			conection.connect();
			// this will be useful so that you can show a tipical 0-100% progress bar
			int lenghtOfFile = conection.getContentLength();
			// download the file
			InputStream input = new BufferedInputStream(conection.getInputStream(),8192);
			File dirFile = new File(Utils.getPath(context));
			// The directory must exist before the FileOutputStream is opened, or that open fails.
			if(!dirFile.exists()){
				dirFile.mkdirs();
			}
			// Output stream to write file
			OutputStream output = new FileOutputStream(Utils.getPath(context)+f_url[0]+".png");
			byte data[] = new byte[1024];
			long total = 0;
			while ((count = input.read(data)) != -1) 
			{
				total += count;
				// publishing the progress....
				// After this onProgressUpdate will be called
				if(lenghtOfFile > 0){
					// The long total avoids overflow; e.g. 512 of 2048 bytes publishes 25, and no
					// progress is published when the server sends no length.
					publishProgress(""+(int)((total*100)/lenghtOfFile));
				}
				// writing data to file
				output.write(data, 0, count);
			}
			output.flush();
			output.close();
			input.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, from connecting through writing, sets this flag for onPostExecute.
			fileNotFound = true;
		}
		// The name is returned whether or not the download worked.
		return f_url[0];
	}

	/** Updating progress bar*/
	@Override
	protected void onProgressUpdate(String... progress) 
	{
		pDialog.setProgress(Utils.parseInteger(progress[0]));
	}

	@Override
	protected void onPostExecute(String fileUrl) {
		pDialog.dismiss();
		File file = new File(fileUrl);
		// The check uses the returned name itself as a path, not the full saved path.
		if(file.exists()){
			if(isMultiple){
				fileNotFound = false;
			}
		}else{
			// After a failure, only a message is shown and no further download is requested.
			if(fileNotFound){
				Toast.makeText(context, context.getString(R.string.noFileFound), Toast.LENGTH_LONG).show();
			}else{
				// The name is parsed as the planogram id, and the full local path is saved against
				// it.
				MerchandiserDataDao.updatePlanogramImagesUrl(Utils.parseInteger(fileUrl), Utils.getPath(context)+fileUrl+".png");
				UserPreferences.getPreferences().setPlanogramImageShow(context, true);
				//Showing post refresh information
				((PlanogramStatusScreen)context).repaint();
				// Requesting the next download here chains the images.
				if(isMultiple){
					fileNotFound = false;
					NetManger.sendRequest(context, true);
				}
			}
		}
	}	
}
