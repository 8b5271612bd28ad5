/*
 * Shows the selected photos in a two-column grid and then crops them one at a time. The grid reads
 * MyApplication's shared selectedItems through MainAdapter, and an ItemTouchHelper built from
 * itemListener handles touch gestures on it. Cropping runs as a loop: cropFirstImage clears the
 * temp crop folder and starts UCrop on item 0. Each result in onActivityResult writes the cropped
 * path back into selectedItems and starts the next crop, until the last item opens PCPE_Act_4.
 * When opened with the extra_from_preview extra, back and home skip cropping and just return
 * RESULT_OK.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import app.storage.FileStorage;

import app.adapter.MainAdapter;

import app.model.PhotoItem;

import app.shared.AdFinishAction;
import app.shared.DialogButtonListener;
import app.shared.DialogClickHandler;
import app.shared.EditorLayoutListener;
import app.shared.InterstitialAdManager;

import text.FileNameUtils;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velsavel.lib.album.MyApplication;
import com.velsavel.lib.album.view.EmptyRecyclerView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

public class ImageEditActivity extends AppCompatActivity{

	public EmptyRecyclerView photoList;

	public MainAdapter adapter;
	public MyApplication app;

	public static final int defaultIndex;
	/**
	 * Index into app.selectedItems of the photo being cropped; cropFirstImage sets it to 0,
	 * onActivityResult advances it, and startCrop uses it in the output file name.
	 */
	public int currentIndex;

	public final EditorLayoutListener itemListener = new EditorLayoutListener(this,0);

	/**
	 * Set from whether the extra_from_preview intent extra is present; when true, cropFirstImage
	 * returns RESULT_OK instead of cropping, and the change-order menu item is removed.
	 */
	public boolean fromPreview = false;

	public final void cropFirstImage(){

		// Clears the shared loadingImages flag that onCreate set, on both branches.
		app.loadingImages = false;

		if(fromPreview){
			setResult(RESULT_OK);
			finish();
		}else{
			{
				// This is the temp_Photo folder that startCrop writes into; its files are deleted
				// so crops from an earlier run do not remain, though only files directly inside it
				// are removed.
				String path = new File(FileStorage.getStorageDir(this), ".tempCrop").toString()+"/temp_Photo";
				final File tempDir = new File(path);
				if(tempDir.exists() && tempDir.isDirectory()) {
					String[] fileNames = tempDir.list();
					for (int i = 0; i < fileNames.length; i++) {
						new File(tempDir, fileNames[i]).delete();
					}
				}
			}
			currentIndex = 0;


			ArrayList<PhotoItem> selectedItems = app.selectedItems;
			// An empty selection falls back to a new PhotoItem's path instead of throwing.
			final String filePath = "" + (selectedItems.size() <= currentIndex ? new PhotoItem() : selectedItems.get(currentIndex)).path;
			Uri uri = Uri.fromFile(new File(filePath));
			if (uri != null) {
				startCrop(uri);
			}

        }
	}

	public final void startCrop(Uri uri) {
		String destinationFileName = "Photo";

		String path = new File(FileStorage.getStorageDir(this), ".tempCrop").toString()+"/temp_Photo";
		final File tempDir = new File(path);
		// mkdirs creates .tempCrop and temp_Photo together when they are missing.
		if(!tempDir.exists()) tempDir.mkdirs();
		final String dirPath = tempDir.getAbsolutePath().toString();
		// The name is built from Photo, currentIndex and .jpg, so each photo in the run gets its
		// own file; an old file with that name is deleted first.
		final String imagefileName = FileNameUtils.buildName(new StringBuilder(destinationFileName), currentIndex, ".jpg");
		final File imageFile = new File(dirPath, imagefileName);
		if(imageFile.isFile()){
			imageFile.delete();
		}
		// Output is forced to a 3:2 aspect ratio of at most 720x480 pixels, written as JPEG to
		// imageFile; start opens the crop screen, whose result returns through onActivityResult.
		UCrop uCrop = UCrop.of(uri, Uri.fromFile(imageFile)).withAspectRatio(3f, 2f).withMaxResultSize(720,480);

		UCrop.Options options = new UCrop.Options();
		options.setCompressionFormat(Bitmap.CompressFormat.JPEG);

		uCrop = uCrop.withOptions(options);

		uCrop.start(this);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelling any crop discards every crop of this run and restarts at
		// ImageSelectionActivity with the task cleared, rather than going back one photo.
		if(resultCode == RESULT_CANCELED) {
			{
				String path = new File(FileStorage.getStorageDir(this), ".tempCrop").toString()+"/temp_Photo";
				final File tempDir = new File(path);
				if(tempDir.exists() && tempDir.isDirectory()) {
					String[] fileNames = tempDir.list();
					for (int i = 0; i < fileNames.length; i++) {
						new File(tempDir, fileNames[i]).delete();
					}
				}
			}
			Intent intent = new Intent(this, ImageSelectionActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
		}
		else if(data != null) {
			// Any other result that carries data is read as a UCrop output.
			final Uri resultUri = UCrop.getOutput(data);
			
			
			String resultPath = "";
			if(resultUri != null) {
				// The DATA column of the first row is preferred; when the query yields no cursor,
				// the Uri's own path is used.
				final Cursor cursor = getContentResolver().query(resultUri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
				if (cursor == null) {
					resultPath = resultUri.getPath();
				} else {
					cursor.moveToFirst();
					final int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
					resultPath = cursor.getString(idx);
					cursor.close();
				}
				// The cropped path replaces the original in the shared selection, so later screens
				// see the cropped file.
				app.selectedItems.get(currentIndex).path = resultPath;
			}

			if(resultUri != null) {
				// Example with three photos: the results at indices 0 and 1 each advance
				// currentIndex and start the next crop; the result at index 2 meets 3 - 1 == 2 and
				// opens PCPE_Act_4.
				if(app.selectedItems.size()-1 == currentIndex) {
					try {
						startActivity(new Intent(this, PCPE_Act_4.class));
						finish();
					}catch (Exception e){
						// If starting PCPE_Act_4 throws, only a toast is shown and this activity
						// stays open.
						Toast.makeText(getApplicationContext(), "Please check your data connection", Toast.LENGTH_SHORT).show();
					}
				}else{
					currentIndex ++;
					ArrayList<PhotoItem> selectedItems = app.selectedItems;
					final String filePath = "" + (selectedItems.size() <= currentIndex ? new PhotoItem() : selectedItems.get(currentIndex)).path;
					Uri uri = Uri.fromFile(new File(filePath));
					if (uri != null) {
						startCrop(uri);
					}
				}
			} else {
				// A null output Uri leaves currentIndex and the selection unchanged and starts no
				// further crop.
				Toast.makeText(getApplicationContext(), "Please select image again", Toast.LENGTH_SHORT).show();
			}
		}

	}

	@Override
	public final void onBackPressed() {
		// From preview, back finishes with RESULT_OK through cropFirstImage and shows no ad.
		if(fromPreview){
			cropFirstImage();
			return;
		}
		try {
			if (MyApplication.isNetworkAvailable(getApplicationContext())){
				// pendingAd is stored before showAd is called; offline the user goes straight to
				// ImageSelectionActivity.
				InterstitialAdManager.pendingAd =  new AdFinishAction(this,1);
				InterstitialAdManager.showAd(this);
			}else{
				final Intent intent = new Intent(this, ImageSelectionActivity.class);
				startActivity(intent);
				finish();
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qwer_wipe_1 );

		fromPreview = getIntent().hasExtra("extra_from_preview");

		this.app = MyApplication.instance;
		// Marks image loading as active in the shared app object until cropFirstImage clears it.
		app.loadingImages = true;

		this.photoList = (EmptyRecyclerView) this.findViewById(R.id.mainListView);

		Toolbar mToolbar = (Toolbar) this.findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// The span count argument of 2 gives the grid two columns.
		RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2, 1, false);
		adapter = new MainAdapter(this);

		this.photoList.setLayoutManager(mLayoutManager);
		this.photoList.setItemAnimator(new DefaultItemAnimator());
		this.photoList.setEmptyView(this.findViewById(R.id.empty_view));
		this.photoList.setAdapter(this.adapter);



		// Gestures on the grid go to itemListener, which was built with this activity.
		final ItemTouchHelper helper = new ItemTouchHelper(itemListener);
		helper.attachToRecyclerView(this.photoList);


    }

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.crop_menu, menu);
		// With fromPreview set, the change-order item is dropped from the inflated menu.
		if(fromPreview)
			menu.removeItem(R.id.action_changeOrder);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final boolean onKeyDown(int i, KeyEvent keyevent) {
		// Key code 4 is back, which asks for confirmation instead of leaving; other keys keep
		// their usual handling.
		if (i == 4)
			try {
				// Any failure while building or showing this dialog is swallowed, and the key is
				// still reported as handled.
				android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.HomeAlertDialogTheme);
				builder.setMessage("Are you sure want to go home ?");
				builder.setCancelable(true);
				builder.setPositiveButton("Yes", new DialogClickHandler(0,this));
				builder.setNegativeButton("No", new DialogButtonListener(0));
				android.app.AlertDialog alertdialog = builder.create();
				alertdialog.show();
			} catch (Exception exception) {}
		// Returns true for key 4, so the framework skips its default handling for it; other keys
		// fall through to super.
		return i == 4 || super.onKeyDown(i, keyevent);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			case R.id.action_next:
				try {
					if (MyApplication.isNetworkAvailable(getApplicationContext())){
						// Online, next stores an AdFinishAction with code 0 and shows the
						// interstitial; offline it starts cropping at once.
						InterstitialAdManager.pendingAd =  new AdFinishAction(this,0);
						InterstitialAdManager.showAd(this);
					}else{
						cropFirstImage();
					}
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				break;
			case android.R.id.home:
				if(fromPreview){
					cropFirstImage();
					break;
				}
				// This calls the superclass method, so the path skips the ad and
				// ImageSelectionActivity handling in this class's own onBackPressed.
				super.onBackPressed();
				break;
		}

		// Every item, handled or not, still returns the superclass result.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onResume(){
		super.onResume();
		if (this.adapter != null) {
			// Refreshes the grid on return, since selectedItems lives in the shared application
			// object and may have changed while another screen was on top.
			this.adapter.notifyDataSetChanged();
		}

	}

	static {
		defaultIndex = 0;
	}

}
