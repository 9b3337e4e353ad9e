/*
 * Runs one timed quiz round for the category named in the "Kamus Data" extra. initGame loads that
 * category's rows through DataSource into mListPlay and shows a random question; onStart starts a
 * thread that posts to handler h about once a second and lowers time unless isPaused is set. Each
 * tick redraws the clock, ends the round at zero and re-attaches the submit and pause listeners. A
 * right answer adds to score, drops the question and resets the clock, and showLastMessage saves
 * name and score, then offers replay, share or quit.
 */
package com.game.fixed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@SuppressLint("HandlerLeak")
/**
 * Kelas {@code GameActivity} digunakan untuk proses game berlangsung
 * Kelas ini memiliki {@code soal}, {@code kategori}, dan counter yang 
 * berfungsi untuk manajemen waktu
 * */
public class GameActivity extends Activity{
	
	private DataSource source; 
	/**
	 * {@code Variabel} Utama dalam kelas ini<br>
	 * <i>list_kata</i> berisikan kata soal yang akan dipilih <br>
	 * <i>mListPlay</i> sebagai pengganti daripada kolom kata, karena 
	 * dalam implementasi terdapat pengacakan kata
	 * */
	private List<Kategori> list_kata;
	
	
	/**
	 * Questions not yet answered right; curr indexes into it, and a correct answer removes that
	 * entry.
	 */
	private List<KataYgDimainkan> mListPlay;
	
	/**
	 * Holds the '#'-separated alternatives of the current answer during one submit.
	 */
	private String[] list_jawab;
	private TextView txtTime, txtScore, txtSoal;
	private EditText txtJawab;
	private ImageView btnPause;
	/**
	 * multiplier is the word count of the matched answer and only feeds the score formula.
	 */
	private int multiplier, score;
	/**
	 * Seconds left; volatile because the timer thread lowers it while the UI thread shows and
	 * resets it.
	 */
	private volatile int time;
	
	private LayoutInflater inflater; 
	private Random rand;
	private int  curr, size; 
	/**
	 * Volatile because the UI thread sets isPaused while the timer thread polls it.
	 */
	private volatile boolean iswin,isPaused;
	private Thread th;
	/**
	 * One Toast reused for right and wrong feedback; each call swaps in a new view.
	 */
	private Toast toast;
	private String kategori;
	
	/**
	 * Tombol {@code btnSubmit} digunakan sebagai tombol submit ke dalam 
	 * sistem apakah user telah memberikan jawaban yang tepat dengan soal
	 * yang diberikan
	 * */
	private Button btnSubmit;
	final Context context = this;
	public static final String PREFS_NAME_PAPAN_SCORE = "MyPrefsFilePapanScore";
	public static SharedPreferences preferences;
	
	/**
	 * Left empty, so the back key does nothing during a round; the pause dialog's back button
	 * leaves instead.
	 */
	@Override
	public void onBackPressed() {
		
	}
	
	/**
	 * Made on the UI thread with no Looper argument, so it binds to the main looper and
	 * handleMessage may touch views.
	 */
	Handler h = new Handler() {
		public void handleMessage(Message msg) {
			
			txtTime.setText("Time : "+time);
			// The timer thread posts before it sleeps and decrements, so the tick showing 0
			// arrives once, before its loop sees -1 and exits.
			if (time <=0) {
				
				Toast.makeText(getApplicationContext(), "Waktu habis", Toast.LENGTH_SHORT).show();
				
				showLastMessage();
			}
			
			// Both listeners are re-attached on every tick, each replacing the last, so the
			// buttons do nothing until the first tick is handled.
			btnSubmit.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					InputMethodManager im = (InputMethodManager)getSystemService(Service.INPUT_METHOD_SERVICE);
					im.hideSoftInputFromWindow(txtJawab.getWindowToken(), 0);
					// Empty input only prompts; it neither scores nor counts as wrong.
					if(txtJawab.getText().toString().equals("")){
						Toast.makeText(getApplicationContext(), "Masukkan kata" ,Toast.LENGTH_SHORT).show();
					}else{
						Log.d("jawab",mListPlay.get(curr).getJawab());
						// An answer with '#' lists alternatives; input equal to any one, ignoring
						// case, is right, and only if none match is it wrong.
						if(mListPlay.get(curr).getJawab().indexOf("#") != -1){
							list_jawab = mListPlay.get(curr).getJawab().split("#");
							
							
								for (String ans : list_jawab) {
									Log.d("ans", ans);
									if(txtJawab.getText().toString().equalsIgnoreCase(ans)){
										// Words are split on single spaces and length minus (words
										// - 1) drops those spaces, so the gain is letters × 100 ×
										// words: "ab cd" gives (5 - 2 + 1) × 100 × 2 = 800, and
										// "abcd" gives 4 × 100 = 400.
										multiplier = ans.split(" ").length;
							    		
							    		if(multiplier >= 2){
							    			score = score + ( ((ans.length() - multiplier+1)*100) * multiplier);
							    		}else{
							    			score = score+(ans.length()*100);
							    		}
							    		
							    						
										tindakanBenar();
										// Returning ends the loop, so one submit scores at most
										// once and never reaches tindakanSalah.
										return;
									}
								}
								tindakanSalah();
								
						}else{
							if(txtJawab.getText().toString().equalsIgnoreCase(mListPlay.get(curr).getJawab())){
					    		// Same scoring as the '#' branch, applied to the whole stored
					    		// answer.
					    		multiplier = mListPlay.get(curr).getJawab().split(" ").length;
					    		
					    		if(multiplier >= 2){
					    			
					    			score = score+( ((mListPlay.get(curr).getJawab().length() - multiplier+1)*100) * multiplier);
					    		}else{
					    			score = score+( mListPlay.get(curr).getJawab().length()*100);
					    		}

					    		tindakanBenar();
					    		
					    	}else{
					    		tindakanSalah();
					    		
					    	}
						}
						
					}
						
				}
			});
			
			btnPause.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					final Dialog dialog = new Dialog(context);
					dialog.setContentView(R.layout.exit);
					dialog.setTitle("Option");
					dialog.show();
					// While this is true the timer thread neither ticks nor lowers time; the
					// dialog can't be cancelled, so only its buttons close it.
					isPaused = true;
					dialog.setCancelable(false);

					Button resumeButton = (Button) dialog.findViewById(R.id.resumeBtn);
					resumeButton.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							dialog.dismiss();
							isPaused = false;
						}
					});
					
					Button backButton = (Button) dialog.findViewById(R.id.backBtn);
					backButton.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// finish leads to onStop, whose interrupt ends the timer thread even
							// though isPaused stays true.
							startActivity(	new Intent(GameActivity.this,Benda.class));
							finish();
						}
					});
					
				}
			});
			
		}
	};
	
	/**
	 * Must run after setContentView, since findViewById searches the inflated layout; the handler
	 * uses these fields.
	 */
	public void initComponents() {
		txtTime = (TextView) findViewById(R.id.txtWaktuGame);
		txtScore = (TextView) findViewById(R.id.txtScoreGame);
		txtJawab = (EditText)findViewById(R.id.txtJawabGame);
		btnSubmit = (Button) findViewById(R.id.btnSubmitGame);
		btnPause = (ImageView) findViewById(R.id.btnPausedGame);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.game);
		iswin = false;
		initComponents();
		
		Intent i = getIntent();
		// The launching Intent must carry the "Kamus Data" extra; the Benda, LaguActivity and
		// playAgain launches each set it.
		kategori = i.getExtras().getString("Kamus Data");
		
		initGame(kategori);
		
		inflater = getLayoutInflater();
		// Built after initGame; tindakanBenar and tindakanSalah give it a custom view before each
		// show.
		toast = new Toast(getBaseContext());
		toast.setGravity(Gravity.CENTER_VERTICAL,0,0);
		toast.setDuration(Toast.LENGTH_SHORT);
	}
	
	public void tindakanBenar(){
		SoundManager.playSound(MainActivity.suaraBenar);
	    txtScore.setText(score + "");
		txtJawab.setText("");
		
		View view = inflater.inflate(R.layout.custom_toast,
                (ViewGroup) findViewById(R.id.toast_layout));
		 
        // set a message
        TextView text = (TextView) view.findViewById(R.id.txt_toast);
        text.setText("Jawaban Benar");
 
        toast.setView(view);
        toast.show();
        
        // The answered question leaves the pool before the next random pick.
        mListPlay.remove(curr);
        // A category of one question has none left to ask; the round is won below.
        if(!mListPlay.isEmpty())
			nextShuffle();
		// Set to 21 because the timer thread decrements once more before the next display, showing
		// 20. The lock keeps the timer thread's decrement from overwriting it.
		synchronized (this) {
			time = 21;
		}
		
		// The round is won once one question or none remains: starting from three, the second
		// right answer leaves one and ends it.
		if(mListPlay.size() <= 1){
			iswin = true;
			try {
				// Sleeps on the UI thread, so the screen stays frozen for two seconds before the
				// end dialog.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			showLastMessage();
		}
			
	}
	
	/**
	 * A wrong answer only gives sound and toast feedback; time, score and the current question
	 * stay as they are.
	 */
	public void tindakanSalah(){
		SoundManager.playSound(MainActivity.suaraSalah);
		
		View view = inflater.inflate(R.layout.custom_toast_wrong,
                (ViewGroup) findViewById(R.id.toast_layout_wrong));
		 
        // set a message
        TextView text = (TextView) view.findViewById(R.id.txt_toast_wrong);
        text.setText("Jawaban Salah");
 
        toast.setView(view);
        toast.show();
	}

	/**
	 * {@code showLastMessage} menampilkan Dialog Input text <code>Name</code>
	 * menampilkan pesan Game Berakhir, atau menang ketimbang kalah
	 * */
	private void showLastMessage() {
		// Stops the timer's ticks; the dialog can't be cancelled, so OK is its only way out.
		isPaused = true;
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setCancelable(false);
		if(iswin)alert.setTitle("Kamu Menang");
		else alert.setTitle("Game Telah Berakhir");
		
		alert.setMessage("Masukkan Nama : ");
		final EditText name = new EditText(this);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		name.setLayoutParams(lp);
		
		alert.setView(name);
		alert.setCancelable(false);
		
		alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		
			public void onClick(DialogInterface dialog, int which) {
				
				// An empty name gets a fixed placeholder so the saved entry still has a name part.
				if(name.getText().toString().equals("")){
					name.setText("^.^");
				}
				// Name and score are joined by a hyphen, so a name "x" with score 800 is passed as
				// "x-800".
				MyUtility.addTopScorer(GameActivity.this,
						name.getText().toString()+"-"+score);
                AlertDialog alertDialog = new AlertDialog.Builder(GameActivity.this).create();
             
                alertDialog.setTitle("Game Telah Berakhir");
     
                // Setting Dialog Message
                alertDialog.setMessage("Kamu dapat " + score +" Koin");
     
                // Setting buttons
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Main Lagi", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        playAgain();
                    }
                });
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Bagikan", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        share();
                    }
                });
                
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Keluar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        quit();
                    }
                });
                
     
                // Showing Alert Message
                alertDialog.show();
            }
	
		});
		alert.show();
	}

	/**
	 * Relaunches with the same category, so initGame reloads and reshuffles the questions and
	 * score starts from 0.
	 */
	public void playAgain(){
		finish();
		Intent i = new Intent(getApplicationContext(), GameActivity.class);
		i.putExtra("Kamus Data", kategori);
		startActivity(i);
		finish();
    }
    public void quit(){
    	finish();
    	Intent i = new Intent(getApplicationContext(), Benda.class);
		startActivity(i);
		finish();
    }
    /**
     * Opens PapanScoreActivity with no extras and closes the round.
     */
    public void share(){
    	startActivity(new Intent(GameActivity.this,
			    	PapanScoreActivity.class));
    	finish();
    }
    
	
	/**
	 * Each call recopies the database asset, reads the category's rows and resets score, time and
	 * pause. The category needs at least one row, since rand.nextInt throws
	 * IllegalArgumentException for a size of 0.
	 */
	public void initGame(String kategori) {
		
		score = 0;
		time = 20;
		isPaused = false;
		
		source = new DataSource(context);
		source.createDatabase();
		source.open();
		
		list_kata = source.findKata(kategori);
		// The rows are already in list_kata, and mListPlay gets its own entries below.
		source.close();
		mListPlay = new ArrayList<GameActivity.KataYgDimainkan>();
		
		for (int i = 0; i < list_kata.size(); i++) {
			mListPlay.add(new KataYgDimainkan(list_kata.get(i).getSoal(), list_kata.get(i).getJawaban()));
		}
		
		rand = new Random();
		size = mListPlay.size();
		
		txtSoal = (TextView) findViewById(R.id.lblSoalGame);
		// curr falls in 0 to size - 1.
		curr = rand.nextInt(size);
		txtSoal.setText(mListPlay.get(curr).getSoal());
		
	}
	
	
	
	/**
	 * A new timer thread starts on each onStart; time isn't reset, so after returning to the
	 * screen the countdown continues from where onStop left it.
	 */
	@Override
	protected void onStart() {
		
		super.onStart();
		
		// Busy-loops while paused and stops once time drops below zero, or when onStop interrupts
		// it.
		th = new Thread(new Runnable() {
			
			@Override
			public void run() {
				while(time >= 0 && !Thread.currentThread().isInterrupted()){
					if(!isPaused){
						try {
							h.sendMessage(h.obtainMessage());
							// An interrupt during this sleep throws InterruptedException, and the
							// catch returns before that second's decrement.
							Thread.sleep(1000);
							// Same lock as the reset in tindakanBenar, so this read-modify-write
							// can't interleave with it.
							synchronized (GameActivity.this) {
								time -= 1;
							}
						} catch (InterruptedException e) {
							return;
						}
						
					}
				}
			}
		});
		th.start();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// The clock stops with the screen; onStart starts a new one.
		th.interrupt();
	}
	
	/**
	 * Called only while mListPlay is non-empty; with one entry the index is 0.
	 */
	public void nextShuffle(){
		size = mListPlay.size();
		if( size > 1 ){
			curr = rand.nextInt(size);
		}else{
			curr = 0;
		}
		txtSoal.setText(mListPlay.get(curr).getSoal());
	}
	
	/**
	 * Pairs a question with its answer, which may hold '#'-separated alternatives.
	 */
	private class KataYgDimainkan {
		private String soal, jawab;
		public KataYgDimainkan(String soal, String jawab) {
			this.soal = soal;
			this.jawab = jawab;
		}
		
		public String getSoal() {return soal;}
		public String getJawab() {return jawab;}
	}
}
