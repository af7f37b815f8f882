/*
 * Shows nine image tiles and, when one is tapped, prepares that tile's tables in the "mydb"
 * database before opening WordPage for it. onClick turns the tapped tile into three indices and
 * hands them to mainToWord. mainToWord reads the tile's lock table and writes seed rows only when
 * that table is empty. It then closes the cursor and the database, starts WordPage and finishes
 * this page. The options menu leaves for one of five other main pages.
 */
package com.talvobex.gk;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import db.DBParameter;

public class MainPage_5 extends Activity implements View.OnClickListener{
	
    /**
     * Menu.FIRST is 1, so the five item IDs run from 1 to 5. onMenuItemSelected switches on these
     * same constants, so they must stay distinct.
     */
    private static final int MENU_GO_TO_1 = Menu.FIRST + 0;//定义各个菜单项
    private static final int MENU_GO_TO_2 = Menu.FIRST + 1;
    private static final int MENU_GO_TO_3 = Menu.FIRST + 2;
    private static final int MENU_GO_TO_4 = Menu.FIRST + 3;
    private static final int MENU_GO_TO_6 = Menu.FIRST + 4;
	
	private ImageView iv37;
	private ImageView iv38;
	private ImageView iv39;
	private ImageView iv40;
	private ImageView iv41;
	private ImageView iv42;
	private ImageView iv43;
	private ImageView iv44;
	private ImageView iv45;
	/**
	 * Stays null until the first mainToWord call. Each call replaces it with a new helper and
	 * closes it before leaving.
	 */
	private MySQLiteOpenHelper mydb = null;
	
	private float originalTouchXCor;//创建原始坐标点
//====================================================================================	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_5);
		
		iv37 = (ImageView)findViewById(R.id.iv_37);
		iv38 = (ImageView)findViewById(R.id.iv_38);
		iv39 = (ImageView)findViewById(R.id.iv_39);
		iv40 = (ImageView)findViewById(R.id.iv_40);
		iv41 = (ImageView)findViewById(R.id.iv_41);
		iv42 = (ImageView)findViewById(R.id.iv_42);
		iv43 = (ImageView)findViewById(R.id.iv_43);
		iv44 = (ImageView)findViewById(R.id.iv_44);
		iv45 = (ImageView)findViewById(R.id.iv_45);
		
		iv37.setOnClickListener(this);
		iv38.setOnClickListener(this);
		iv39.setOnClickListener(this);
		iv40.setOnClickListener(this);
		iv41.setOnClickListener(this);
		iv42.setOnClickListener(this);
		iv43.setOnClickListener(this);
		iv44.setOnClickListener(this);
		iv45.setOnClickListener(this);
	}
//==========================================================================================	
	@Override
	public void onClick(View v) {
		// The three indices rise together: the list position, the lock table index (position + 49)
		// and the pin table index (position + 98). For example, iv37 gives 36, 85 and 134, and
		// iv45 gives 44, 93 and 142.
		if(v.equals(iv37)){
			mainToWord(36, 85, 134);
		}
		else if(v.equals(iv38)){
			mainToWord(37, 86, 135);
		}
		else if(v.equals(iv39)){
			mainToWord(38, 87, 136);
		}
		else if(v.equals(iv40)){
			mainToWord(39, 88, 137);
		}
		else if(v.equals(iv41)){
			mainToWord(40, 89, 138);
		}
		else if(v.equals(iv42)){
			mainToWord(41, 90, 139);
		}
		else if(v.equals(iv43)){
			mainToWord(42, 91, 140);
		}
		else if(v.equals(iv44)){
			mainToWord(43, 92, 141);
		}
		else if(v.equals(iv45)){
			mainToWord(44, 93, 142);
		}
	}
	
	/**
	 * pos_wl is only passed on to WordPage and to the initial choice below, while the other two
	 * arguments index DBParameter.tables. An index past the end of that array throws before
	 * anything is read or written.
	 */
	public void mainToWord(int pos_wl, int isLockTablePosInBase, int pinTablePosInBase){
		Intent intent = new Intent();
		intent.setClass(MainPage_5.this, WordPage.class);
//初始化数据库
		mydb = new MySQLiteOpenHelper(this,//Context
				"mydb",//String name
				null,//SQLiteDatabase.CursorFactory factory
				1,//int version
				DBParameter.tables,
				DBParameter.fieldNames,
				DBParameter.fieldTypes
		);
		
		String[] f = {"isLocked"};
		// Reads the isLocked column of every row in the lock table. Only the row count is used,
		// and it decides whether seeding happens.
		Cursor c = mydb.select(DBParameter.tables[isLockTablePosInBase], f, "", null, null, null, null);
    	//表中无数据，在这种情况下有两种可能，一种是：是首次进入程序，另一种是：虽非首次进入程序，但表中无数据（由于未进行移除列）
		if(c.getCount() == 0){//表中未插入数据，首次进入程序
			Toast.makeText(getApplicationContext(), "---首次打开该list---", Toast.LENGTH_SHORT).show();
			//插入第一列
			String[] fieldIniForPin = {"pinId"};
			String[] valueIniForPin = {"1"};
			// Seeds the pin table with one row whose pinId is "1". This branch runs only while the
			// lock table is empty, so a repeat visit adds no second pin row.
			mydb.insert(DBParameter.tables[pinTablePosInBase], fieldIniForPin, valueIniForPin);
			//插入第二列
			String[] fields = {"isLocked"};
			String[] value = {"yes"};
			// Once this row exists, later taps on the same tile get a count above zero and skip
			// the whole branch.
			mydb.insert(DBParameter.tables[isLockTablePosInBase], fields, value);
			//初始化数据库表中的数据,若该表为锁Table，将数据库内容初始化
			if(pos_wl == 36){
				mydb.initial(37);
			}else if(pos_wl == 37){
				mydb.initial(38);
			}else if(pos_wl == 38){
				mydb.initial(39);
			}else if(pos_wl == 39){
				mydb.initial(40);
			}else if(pos_wl == 40){
				mydb.initial(41);
			}else if(pos_wl == 41){
				mydb.initial(42);
			}else if(pos_wl == 42){
				mydb.initial(43);
			}else if(pos_wl == 43){
				mydb.initial(44);
			}else if(pos_wl == 44){
				mydb.initial(45);
			}
		}else{//表中已插入数据，非首次进入程序
			// When rows already exist, nothing is written, and the method goes straight to closing
			// and navigating.
			Toast.makeText(getApplicationContext(), "非首次打开", Toast.LENGTH_SHORT).show();
			
		}
		
//游标关闭		
		c.close();
//关闭数据库		
		mydb.close();
//跳转页面	
		Bundle bundle = new Bundle();
		// WordPage gets the list position and the pin table index under these keys. The lock table
		// index is not passed on.
		bundle.putInt("tablePosition", pos_wl);
		bundle.putInt("pinTablePosition", pinTablePosInBase);
		intent.putExtras(bundle);
		startActivity(intent);
		MainPage_5.this.finish();
	}
//=============================================================================================================	
//	//(menu)创建菜单项，该监听事件在按下“menu”按钮后调用
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// All five items share group and order Menu.NONE, so none is given an explicit position
		// ahead of another.
		final int base = Menu.NONE; //分组
		final int one = Menu.NONE;	//显示排序
		final int two = Menu.NONE;
		final int three = Menu.NONE;
		final int four = Menu.NONE;
		
		menu.add(base, MENU_GO_TO_1, one,
				  R.string.str_main).setIcon(android.R.drawable.ic_menu_add);//分组，唯一ID，显示排序，显示内容
		
		menu.add(base, MENU_GO_TO_2, two,
				  R.string.str_main_2).setIcon(android.R.drawable.ic_menu_add);//分组，唯一ID，显示排序，显示内容	
		
		menu.add(base, MENU_GO_TO_3, three,
				  R.string.str_main_3).setIcon(android.R.drawable.ic_menu_add);//分组，唯一ID，显示排序，显示内容
		
		menu.add(base, MENU_GO_TO_4, four,
				  R.string.str_main_4).setIcon(android.R.drawable.ic_menu_add);//分组，唯一ID，显示排序，显示内容
		
		menu.add(base, MENU_GO_TO_6, four,
				  R.string.str_main_6).setIcon(android.R.drawable.ic_menu_add);//分组，唯一ID，显示排序，显示内容
		return super.onCreateOptionsMenu(menu);
	}
	
	
//	//菜单单机响应  传递被单击的菜单项作为参数
//	//当点击列表中的某个菜单项的时候，会调用某几个部件的销毁方法
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
			// One Intent serves every case: each case sets its target class, starts it and
			// finishes this page. An ID that matches no case starts nothing.
			Intent intent = new Intent();
		   	switch(item.getItemId()){//得到被点击的item的item的id
		   	case MENU_GO_TO_1://页面1
		   		//数据库关闭
		   		if(this.mydb != null && this.mydb.getReadableDatabase().isOpen()){
		   			// The helper exists only after a tile has been tapped, so the null check
		   			// covers a menu choice made before any tap.
		   			this.mydb.close();
		   		}
		   		intent.setClass(MainPage_5.this, MainPage.class);
		   		startActivity(intent);
		   		MainPage_5.this.finish();
		   		break;
		   	case MENU_GO_TO_2://页面2
		   		//数据库关闭
	   			if(this.mydb != null && this.mydb.getReadableDatabase().isOpen()){
	   				this.mydb.close();
	   			}
	   			intent.setClass(MainPage_5.this, MainPage_2.class);
	   			startActivity(intent);
	   			MainPage_5.this.finish();
		   		break;
		   	case MENU_GO_TO_3://页面3
		   		//数据库关闭
	   			if(this.mydb != null && this.mydb.getReadableDatabase().isOpen()){
	   				this.mydb.close();
	   			}
	   			intent.setClass(MainPage_5.this, MainPage_3.class);
	   			startActivity(intent);
	   			MainPage_5.this.finish();
		   		break;
		   	case MENU_GO_TO_4://页面4
		   		//数据库关闭
	   			if(this.mydb != null && this.mydb.getReadableDatabase().isOpen()){
	   				this.mydb.close();
	   			}
	   			intent.setClass(MainPage_5.this, MainPage_4.class);
	   			startActivity(intent);
	   			MainPage_5.this.finish();
		   		break;
		   	case MENU_GO_TO_6://系统部分最末表
		   		//数据库关闭
		   		if(this.mydb != null && this.mydb.getReadableDatabase().isOpen()){
	   				this.mydb.close();
	   			}
	   			intent.setClass(MainPage_5.this, MainPage_6.class);
	   			startActivity(intent);
	   			MainPage_5.this.finish();
		   		break;
		   	}
	   		return super.onMenuItemSelected(featureId, item);
	  }
	
}
