/*
 * Downloads a PDF from a server-relative path into a fixed "temp.pdf" file, showing percent
 * progress in a non-cancelable dialog. doInBackground streams the bytes and records any failure in
 * fileNotFound. onPostExecute reads that flag to choose between a not-found message and a success
 * message. Each download writes to the same file name, so a new download replaces the previous
 * file.
 */
package com.brilalin.main.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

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
public class DownloadPDFFileFromURL extends AsyncTask<String, String, String> 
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
	public DownloadPDFFileFromURL(Context context, boolean isMultiple){
		this.context = context;
		this.isMultiple = isMultiple;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pDialog = new ProgressDialog(new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault));
		pDialog.setMessage("Please wait...");
		pDialog.setIndeterminate(false);
		pDialog.setMax(100);
		pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pDialog.setCancelable(false);
		pDialog.show();
	}

	@Override
	protected String doInBackground(String... f_url) {
		int count;
		InputStream input = null;
		OutputStream output = null;
		try {
			// The argument is appended directly to the base URL, so it must carry its own leading
			// path.
			URL url = new URL(NetManger.url+f_url[0]);
			File file = new File(Utils.getPDFFilePath(context)+"temp.pdf");
			URLConnection conection = url.openConnection();
			conection.connect();
			// this will be useful so that you can show a tipical 0-100% progress bar
			int lenghtOfFile = conection.getContentLength();
			// download the file
			input = new BufferedInputStream(conection.getInputStream(),8192);
			File dirFile = new File(Utils.getPDFFilePath(context));
			// The PDF directory is created if absent before writing.
			if(!dirFile.exists()){
				dirFile.mkdirs();
			}
			// Output stream to write file
			output = new FileOutputStream(Utils.getPath(context)+"temp.pdf");
			byte data[] = new byte[1024];
			long total = 0;
			// The data is copied in 1024-byte chunks until read returns -1.
			while ((count = input.read(data)) != -1) 
			{
				total += count;
				// publishing the progress....
				// After this onProgressUpdate will be called
				if(lenghtOfFile > 0){
					// For example, 300 of 1200 bytes publishes 25, and no progress is published
					// when the length is unknown.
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
			// Any exception in connecting, reading or writing marks the download as failed.
			fileNotFound = true;
		} finally {
			// The finally blocks close both streams on every path; a close error is printed and
			// does not stop the other close.
			try {
				if(output != null){
					output.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if(input != null){
					input.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The path argument is returned unchanged for onPostExecute.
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
		// The existence check uses the returned path string, not the local temp file.
		if(file.exists()){
			if(isMultiple){
				fileNotFound = false;
			}
		}else{
			if(fileNotFound){
				Toast.makeText(context, context.getString(R.string.noFileFound), Toast.LENGTH_LONG).show();
			}else{
				// Shown whenever no exception occurred during the download.
				Toast.makeText(context, "File downloaded successfully ", Toast.LENGTH_LONG).show();
			}
		}
	}	
}
