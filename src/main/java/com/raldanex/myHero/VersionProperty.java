/*
 * Downloads a JSON array of version records over HTTP and returns the one whose refer matches the
 * caller's, falling back to the record with refer "100". Gson fills each record's private fields
 * straight from the JSON. The field initialisers give a default record with platform "uge", refer
 * "100", empty name and url, and version "0". That default is returned when the status is not 200
 * or the request throws.
 */
package com.raldanex.myHero;

import android.util.Log;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class VersionProperty {
	private String platform = "uge";
	private String refer = "100";
	private String name ="";
	private String url = "";
	private String version = "0";
	
	/**
	 * The loop keeps the last match for each case. For example, with records refer "100" and "7",
	 * refer "7" returns the "7" record and refer "9" returns the "100" record. If neither is
	 * present, a fresh default record is returned.
	 */
	public static VersionProperty parseURL(String surl,String refer){
		VersionProperty vp = new VersionProperty();
		StringBuilder builder = new StringBuilder();
		HttpClient client = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(surl);
		try {
			HttpResponse response = client.execute(httpGet);
			StatusLine statusLine = response.getStatusLine();
			int statusCode = statusLine.getStatusCode();
			if (statusCode == 200) {
				HttpEntity entity = response.getEntity();
				InputStream content = entity.getContent();
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						content));
				String line;
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
				reader.close();
				String jstr = builder.toString();
				Gson gson = new Gson();
				VersionProperty[] vps = gson.fromJson(jstr, VersionProperty[].class);
				boolean find = false;
				VersionProperty vpUGE = new VersionProperty();
				for(int i=0; i< vps.length; i++)
				{
					if(vps[i].getRefer().equals(refer)){
						find = true;
						vp = vps[i];
					}else if(vps[i].getRefer().equals("100")){
						vpUGE = vps[i];
					}
				}
				if(find == false)
					vp = vpUGE;
			} else {
				Log.e("JSON-", "Failed to download file");
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs after success or failure, so the connection manager is shut down on every path
			// out of the try.
			client.getConnectionManager().shutdown();
		}
		return vp;
	}
	

	/**
	 * The JSON stores version as a string, and it is parsed here on each call.
	 */
	public int getVersion() {
		return Integer.valueOf(version);
	}
	public String getName() {
		return name;
	}
	
	public String getUrl() {
		return url;
	}
	
	public String getRefer() {
		return refer;
	}

	public String getPlatform() {
		return platform;
	}
	
}
