/*
 * Shows four image tiles, each tied to a list position, a lock table and a pin table in the "mydb"
 * database. A tap goes through onClick to mainToWord, which counts the lock table's rows. If the
 * table is empty, mainToWord inserts a pin row and a lock row and calls initial for that list. It
 * then closes the database and opens WordPage with the position and pin index. The options menu
 * switches to one of the five earlier main pages.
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

public class MainPage_6 extends Activity implements View.OnClickListener{
	
   /**
    * IDs 1 to 5 here. MENU_GO_TO_5 targets MainPage_5, and no item points back to this page.
    */
   private static final int MENU_GO_TO_1 = Menu.FIRST + 0;//定义各个菜单项
   private static final int MENU_GO_TO_2 = Menu.FIRST + 1;
   private static final int MENU_GO_TO_3 = Menu.FIRST + 2;
   private static final int MENU_GO_TO_4 = Menu.FIRST + 3;
   private static final int MENU_GO_TO_5 = Menu.FIRST + 4;
	
	private ImageView iv46;
	private ImageView iv47;
	private ImageView iv48;
	private ImageView iv49;
	/**
	 * Built anew on each mainToWord call and closed there. It remains null if the menu is used
	 * before any tile.
	 */
	private MySQLiteOpenHelper mydb = null;
	
	private float originalTouchXCor;//创建原始坐标点
//====================================================================================	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_6);
		
		iv46 = (ImageView)findViewById(R.id.iv_46);
		iv47 = (ImageView)findViewById(R.id.iv_47);
		iv48 = (ImageView)findViewById(R.id.iv_48);
		iv49 = (ImageView)findViewById(R.id.iv_49);
		
		iv46.setOnClickListener(this);
		iv47.setOnClickListener(this);
		iv48.setOnClickListener(this);
		iv49.setOnClickListener(this);
	}
//==========================================================================================	
	@Override
	public void onClick(View v) {
		// Tiles map to positions 45 to 48, lock tables 94 to 97 and pin tables 143 to 146. Each
		// tile keeps the same offsets of 49 and 98 from its position; for example, iv48 gives 47,
		// 96 and 145.
		if(v.equals(iv46)){
			mainToWord(45, 94, 143);
		}else if(v.equals(iv47)){
			mainToWord(46, 95, 144);
		}
		else if(v.equals(iv48)){
			mainToWord(47, 96, 145);
		}
		else if(v.equals(iv49)){
			mainToWord(48, 97, 146);
		}
	}
	
	public void mainToWord(int pos_wl, int isLockTablePosInBase, int pinTablePosInBase){
		Intent intent = new Intent();
		intent.setClass(MainPage_6.this, WordPage.class);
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
		// An empty lock table is the only sign that this list was never opened. The values in the
		// column are not read.
		Cursor c = mydb.select(DBParameter.tables[isLockTablePosInBase], f, "", null, null, null, null);
    	//表中无数据，在这种情况下有两种可能，一种是：是首次进入程序，另一种是：虽非首次进入程序，但表中无数据（由于未进行移除列）
		if(c.getCount() == 0){//表中未插入数据，首次进入程序
			Toast.makeText(getApplicationContext(), "---首次打开该list---", Toast.LENGTH_SHORT).show();
			//插入第一列
			String[] fieldIniForPin = {"pinId"};
			String[] valueIniForPin = {"1"};
			// The pin row is written first and the lock row second, both with fixed values "1" and
			// "yes".
			mydb.insert(DBParameter.tables[pinTablePosInBase], fieldIniForPin, valueIniForPin);
			//插入第二列
			String[] fields = {"isLocked"};
			String[] value = {"yes"};
			mydb.insert(DBParameter.tables[isLockTablePosInBase], fields, value);
			//初始化数据库表中的数据,若该表为锁Table，将数据库内容初始化
			if(pos_wl == 45){
				mydb.initial(46);
			}else if(pos_wl == 46){
				mydb.initial(47);
			}else if(pos_wl == 47){
				mydb.initial(48);
			}else if(pos_wl == 48){
				mydb.initial(49);
			}
		}else{//表中已插入数据，非首次进入程序
			// With existing rows, no write happens and the previous data is kept.
			Toast.makeText(getApplicationContext(), "非首次打开", Toast.LENGTH_SHORT).show();
			
		}
		
//游标关闭		
		c.close();
//关闭数据库		
		mydb.close();
//跳转页面	
		Bundle bundle = new Bundle();
		// WordPage reads these two keys. The lock index stays local to this method.
		bundle.putInt("tablePosition", pos_wl);
		bundle.putInt("pinTablePosition", pinTablePosInBase);
		intent.putExtras(bundle);
		// The database and cursor are already closed here, so nothing of them remains open after
		// this activity finishes.
		startActivity(intent);
	
		//跳转后关闭当前activity
		MainPage_6.this.finish();
	}
//=============================================================================================================	
//	//(menu)创建菜单项，该监听事件在按下“menu”按钮后调用
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Every item uses group and order Menu.NONE, so no explicit ordering among them is set.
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
		
		menu.add(base, MENU_GO_TO_5, four,
				  R.string.str_main_5).setIcon(android.R.drawable.ic_menu_add);//分组，唯一ID，显示排序，显示内容
		return super.onCreateOptionsMenu(menu);
	}
	
	
//	//菜单单机响应  传递被单击的菜单项作为参数
//	//当点击列表中的某个菜单项的时候，会调用某几个部件的销毁方法
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
			Intent intent = new Intent();
		   	// Each case follows the same steps: close the helper if it exists and is open, start
		   	// the target page, then finish this one.
		   	switch(item.getItemId()){//得到被点击的item的item的id
		   	case MENU_GO_TO_1://页面1
		   		//数据库关闭
		   		if(this.mydb != null && this.mydb.getReadableDatabase().isOpen()){
		   			this.mydb.close();
		   		}
		   		intent.setClass(MainPage_6.this, MainPage.class);
		   		startActivity(intent);
		   		MainPage_6.this.finish();
		   		break;
		   	case MENU_GO_TO_2://页面2
		   		//数据库关闭
	   			if(this.mydb != null && this.mydb.getReadableDatabase().isOpen()){
	   				this.mydb.close();
	   			}
	   			intent.setClass(MainPage_6.this, MainPage_2.class);
	   			startActivity(intent);
	   			MainPage_6.this.finish();
		   		break;
		   	case MENU_GO_TO_3://页面3
		   		//数据库关闭
	   			if(this.mydb != null && this.mydb.getReadableDatabase().isOpen()){
	   				this.mydb.close();
	   			}
	   			intent.setClass(MainPage_6.this, MainPage_3.class);
	   			startActivity(intent);
	   			MainPage_6.this.finish();
		   		break;
		   	case MENU_GO_TO_4://页面4
		   		//数据库关闭
	   			if(this.mydb != null && this.mydb.getReadableDatabase().isOpen()){
	   				this.mydb.close();
	   			}
	   			intent.setClass(MainPage_6.this, MainPage_4.class);
	   			startActivity(intent);
	   			MainPage_6.this.finish();
		   		break;
		   	case MENU_GO_TO_5://页面5
		   		//数据库关闭
		   		if(this.mydb != null && this.mydb.getReadableDatabase().isOpen()){
	   				this.mydb.close();
	   			}
	   			intent.setClass(MainPage_6.this, MainPage_5.class);
	   			startActivity(intent);
	   			MainPage_6.this.finish();
		   		break;
		   	}
	   		// The superclass result is returned whether or not an ID matched.
	   		return super.onMenuItemSelected(featureId, item);
	  }
	
}
