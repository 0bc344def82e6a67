/*
 * Shows a grid of TV channels fetched as JSON from a web API. onCreate picks 3 columns in portrait
 * or 5 in landscape, loads a fixed background and logo with Picasso, and starts VerileriCek.
 * VerileriCek reads the whole response on a worker thread. Back on the main thread it turns each
 * entry of "channels" into a Televizyon, appends it to televizyonlar and sets a new
 * RecyclerAdapterMain over that list. The adapter set in onCreate wraps the same list, so the grid
 * starts empty and fills when the fetch ends.
 */
package com.altaro.myapplication;

import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";
    RecyclerView recyclerView;
    RecyclerAdapterMain recyclerAdapter;
    ImageView imageViewLogo,imageViewArkaPlan;
    /**
     * Held by reference by each adapter made in this class; the fetch only appends to it.
     */
    List<Televizyon> televizyonlar=new ArrayList<>();
    ProgressBar progressBar;

    String logoUrl="";
    String arkaPlanUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        imageViewArkaPlan=findViewById(R.id.imageViewArkaPlan);
        imageViewLogo=findViewById(R.id.imageViewLogo);
        recyclerView=findViewById(R.id.recyclerView);
        progressBar=findViewById(R.id.progressBarMain);

        recyclerView.setHasFixedSize(true);
        // Column count follows orientation: 3 in portrait, 5 in landscape.
        if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT){
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        }
        else if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
            recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        }

        Picasso.get().load("http://media.example/images/background/bg.jpg").fit().into(imageViewArkaPlan);
        Picasso.get().load("http://media.example/images/logo.png").into(imageViewLogo);


        // Runs asynchronously; onPostExecute later replaces the adapter set just below.
        new VerileriCek().execute("https://media.example/api/tvs/smarttvs/");

        // Empty until the fetch finishes, since it wraps the same list that onPostExecute fills.
        recyclerAdapter=new RecyclerAdapterMain(getApplicationContext(),televizyonlar);
        recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so that coming back to this screen restores full-screen mode.
        tamEkran();
    }

    /**
     * Hides the status and navigation bars; with IMMERSIVE_STICKY a swipe shows them briefly and
     * they hide again on their own.
     */
    public void tamEkran(){
        //tam ekran
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                |View.SYSTEM_UI_FLAG_FULLSCREEN
                |View.SYSTEM_UI_FLAG_LOW_PROFILE
                |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // finishAffinity closes this activity and those below it in the task with the same
        // affinity; System.exit then ends the process.
        finishAffinity();

        System.exit(0);
    }

    /**
     * Downloads the channel list off the main thread, then parses it and refreshes the grid on the
     * main thread.
     */
    private class VerileriCek extends AsyncTask<String,Void,String>{

        @Override
        protected String doInBackground(String... params) {
            // Stays empty on any network or read failure. An empty string then fails JSON parsing,
            // so the grid stays empty and a notice replaces the progress bar.
            String veri = "";
            try{
                URL url=new URL(params[0]);

                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();

                InputStream inputStream = httpURLConnection.getInputStream();

                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);

                // Without a charset, InputStreamReader uses the platform default, UTF-8 on
                // Android. read returns one char or -1 at the end of the stream; because the loop
                // tests data > 0, it also stops at a NUL character.
                int data = inputStreamReader.read();

                while (data > 0){
                    char karakter = (char) data;

                    veri = veri + karakter;

                    data = inputStreamReader.read();
                }
                inputStreamReader.close();
                httpURLConnection.disconnect();
            }catch(Exception e){
                e.printStackTrace();
            }
            return veri;
        }

        @Override
        protected void onPostExecute(String jsonVerisi) {
            super.onPostExecute(jsonVerisi);

            try{
                // A missing key or wrong type in any channel throws, so channels after it are not
                // added and the catch runs.
                JSONObject btkJsonVerisi=new JSONObject(jsonVerisi);
                logoUrl=btkJsonVerisi.getString("logo-2");
                arkaPlanUrl=btkJsonVerisi.getString("bg-image");
                JSONArray channels=btkJsonVerisi.getJSONArray("channels");

                for(int i=0;i<channels.length();i++){
                    JSONObject televizyon = channels.getJSONObject(i);
                    String tv_id=televizyon.getString("id");
                    String tv_ad=televizyon.getString("tvName");
                    String tv_sehir_ad=televizyon.getString("tvDescription");
                    String tv_slug=televizyon.getString("tvAppName");
                    String tv_logo_url=televizyon.getString("tvLogoUrl");
                    String tv_region=televizyon.getString("tvRegion");
                    String tv_link=televizyon.getString("tvHls");
                    int tv_sira=televizyon.getInt("tvRank");
                    int tv_durum=televizyon.getInt("isActive");
                    // Passing i+1 gives a 1-based order, so the third entry gets 3; the last
                    // argument is always false here.
                    Televizyon sonuc=new Televizyon(i+1,tv_id,tv_ad,tv_sehir_ad,tv_slug,tv_logo_url,tv_region,tv_link,tv_sira,tv_durum,false);
                    televizyonlar.add(sonuc);
                }

                // A new adapter over the same list makes the grid redraw with every parsed
                // channel.
                recyclerAdapter =new RecyclerAdapterMain(getApplicationContext(),televizyonlar);
                recyclerView.setAdapter(recyclerAdapter);

                progressBar.setVisibility(View.GONE);

            }catch (Exception e){
                e.printStackTrace();
                // Shows the channels parsed so far and stops the spinner with a notice.
                recyclerAdapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"Kanallar yüklenemedi. Lütfen daha sonra tekrar deneyiniz.",Toast.LENGTH_SHORT).show();
            }
        }
    }


}
