package com.talvobex.gk;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import db.DBParameter;

/**
 * Study page of one word list. It opens at the word whose id the list's pin table holds, steps
 * through the list with btnext and btlast, and stores each new place as the pin, so that the list
 * reopens where it was left.
 */
public class WordPage extends Activity implements View.OnClickListener{

	private static final int MENU_GO_TO_1 = Menu.FIRST;	//回到第一页
	private static final String[] PIN = {"pinId"};

	private MySQLiteOpenHelper mydb = null;
	private Cursor words;	//the list's words in id order: id, word, chinese
	private String pinTable;
	private TextView tvword,tvtrans;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shw);

		tvword=(TextView)findViewById(R.id.tvword);
		tvtrans=(TextView)findViewById(R.id.tvtrans);
		findViewById(R.id.btDisplayChinese).setOnClickListener(this);
		findViewById(R.id.btlast).setOnClickListener(this);
		findViewById(R.id.btnext).setOnClickListener(this);

		Bundle bl=getIntent().getExtras();
		// This is the list position from MainPage. It indexes both tables and fieldNames only
		// because word tables come first.
		int tablePosition=bl.getInt("tablePosition");
		pinTable=DBParameter.tables[bl.getInt("pinTablePosition")];
		mydb = new MySQLiteOpenHelper (WordPage.this,"mydb",null,1,
				DBParameter.tables,
				DBParameter.fieldNames,
				DBParameter.fieldTypes);
		// Ordering by id puts the word with id k at row k - 1, which the pin arithmetic below
		// relies on.
		words=mydb.select(DBParameter.tables[tablePosition],DBParameter.fieldNames[tablePosition],"",null,null,null,"id");

		// MainPage seeds this table with pinId 1 before starting this page, so a row exists.
		Cursor pin=mydb.select(pinTable,PIN,"",null,null,null,null);
		pin.moveToFirst();
		// Ids count from 1 in list order, so the word with id pinId is at row pinId - 1.
		words.moveToPosition(pin.getInt(0)-1);
		pin.close();
		showWord();
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.btDisplayChinese){
			// Column 2 is "chinese", the meaning.
			tvtrans.setText(words.getString(2));
		}
		// At either end of the list the buttons stay on the word shown.
		else if(v.getId()==R.id.btnext && !words.isLast()){
			step(1);
		}
		else if(v.getId()==R.id.btlast && !words.isFirst()){
			step(-1);
		}
	}

	/** Moves by offset words, shows the word and stores its id as the list's pin. */
	private void step(int offset){
		// The guards in onClick keep this one step inside the list, so the cursor never leaves a
		// row.
		words.move(offset);
		showWord();
		// This stores the id, not the row. Reopening subtracts 1, so id 3 reopens at row 2.
		mydb.update(pinTable,PIN,new String[]{words.getString(0)});
	}

	/** Shows the current word, its meaning hidden until btDisplayChinese is pressed. */
	private void showWord(){
		tvword.setText(words.getString(1));
		tvtrans.setText("");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, MENU_GO_TO_1, Menu.NONE, R.string.str_btm)
				.setIcon(android.R.drawable.ic_menu_revert);
		return super.onCreateOptionsMenu(menu);
	}

	// The list pages finish when WordPage starts, so the menu leads back to the first one.
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Finishing keeps one page on the stack, as the list pages do.
		if(item.getItemId()==MENU_GO_TO_1){
			Intent intent=new Intent();
			intent.setClass(WordPage.this,MainPage.class);
			startActivity(intent);
			finish();
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	protected void onDestroy() {
		// The cursor is closed before its helper, and both live as long as this page.
		words.close();
		mydb.close();
		super.onDestroy();
	}
}
