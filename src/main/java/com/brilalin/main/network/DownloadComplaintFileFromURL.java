package com.brilalin.main.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.ContextThemeWrapper;

import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.utils.Utils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/** Class to download data*/
public class DownloadComplaintFileFromURL extends AsyncTask<String, String, String> 
{

	/** Progress dialog type (0 - for Horizontal progress bar)*/
	public static final int progress_bar_type = 0; 
	/** Progress Dialog*/
	private ProgressDialog pDialog;
	/** Context object*/
	Context context;

	/** Parameterized Constructor*/
	public DownloadComplaintFileFromURL(Context context){
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		int current = LoadDataDao.getComplaintImage(2);
		int total = LoadDataDao.getComplaintImage(-1);
		pDialog = new ProgressDialog(new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault));
		pDialog.setMessage("Downloading planograms "+current+" of "+total+". Please wait...");
		pDialog.setIndeterminate(false);
		pDialog.setMax(100);
		pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// Dismissing the dialog with back does not stop the download.
		pDialog.setCancelable(true);
		pDialog.show();
	}

	@Override
	protected String doInBackground(String... f_url) {
		int count;
		InputStream input = null;
		OutputStream output = null;
		try {
			// The name is appended under /planogram/ and reused for the local .png file.
			URL url = new URL(NetManger.url+"/planogram/"+f_url[0]);
			URLConnection conection = url.openConnection();
			conection.connect();
			// this will be useful so that you can show a tipical 0-100% progress bar
			int lenghtOfFile = conection.getContentLength();
			// download the file
			input = new BufferedInputStream(url.openStream(),8192);
			File dirFile = new File(Utils.getPath(context));
			if(!dirFile.exists()){
				dirFile.mkdirs();
			}

			// Output stream to write file
			output = new FileOutputStream(Utils.getPath(context)+f_url[0]+".png");
			// Progress is total*100/length, for example 512000 of 1024000 bytes gives 50. total is
			// a long so total*100 does not overflow.
			byte data[] = new byte[1024];
			long total = 0;
			while ((count = input.read(data)) != -1) 
			{
				total += count;
				// publishing the progress....
				// After this onProgressUpdate will be called
				if(lenghtOfFile > 0){
					publishProgress(""+(int)((total*100)/lenghtOfFile));
				}
				// writing data to file
				output.write(data, 0, count);
			}
			output.flush();
			output.close();
			input.close();
		} catch (Exception e) {
			// Failures are logged and the partial file is removed. onPostExecute still runs.
			Log.e("Error: ", String.valueOf(e.getMessage()));
			if (output != null) {
				closeQuietly(output);
				new File(Utils.getPath(context)+f_url[0]+".png").delete();
			}
		} finally {
			closeQuietly(input);
			closeQuietly(output);
		}
		return f_url[0];
	}

	/** Closes a stream, ignoring errors*/
	private static void closeQuietly(Closeable c) {
		if (c == null) return;
		try {
			c.close();
		} catch (IOException ignored) {
		}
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
		// The next complaint image is requested after every file, whether or not it downloaded.
		NetManger.sendDownloadComplaintImage(context);
	}
}
