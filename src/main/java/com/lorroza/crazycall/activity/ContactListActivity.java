/*
 * Lists the phone's contacts with a search box and an alphabetic side bar. onCreate starts an
 * asynchronous query on the phone data table, sorted by sort key, through a ContactQueryHandler
 * given this activity. contacts and favorites are package-visible fields. filterContacts does
 * nothing while both are null. showContacts builds a fresh ContactAdapter on each call and rewires
 * the side bar to the list. filterContacts narrows contacts either by number prefix or by name,
 * pinyin or lookup key, then shows the result.
 */
package com.lorroza.crazycall.activity;

import android.content.AsyncQueryHandler;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorroza.crazycall.R;
import com.lorroza.crazycall.adapter.ContactAdapter;
import com.lorroza.crazycall.bean.ContactInfo;
import com.lorroza.crazycall.database.model.ContactItem;
import com.lorroza.crazycall.ui.QuickAlphabeticBar;
import com.lorroza.zyaolibrary.statusbar.BaseActivity;
import com.lorroza.zyaolibrary.ui.edittext.ZYaoClearEditText;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 联系人列表
 */
public class ContactListActivity extends BaseActivity
{
	private LinearLayout titleBar;// 标题栏
	private ImageView backButton; //返回图标
	private TextView titleText; //标题文字
	private ImageView addButton; // 添加联系人图标
	//搜索栏
	private ZYaoClearEditText searchEditText;
	// 好友A-Z列表侧边提示字母Bar
	private QuickAlphabeticBar alphabeticBar;
	// 联系人适配器
	private ContactAdapter contactAdapter;
	// 联系人列表集合
	ListView contactListView;
	/**
	 * Read from the "contact_key" extra, defaulting to 0. A value of 0 gives the main title, 1 to
	 * 3 give the contacts title, and any other value leaves the layout's own title.
	 */
	int contactType;
	// 手机联系人list
	List<ContactInfo> contacts;
	List<ContactInfo> favorites;

	private AsyncQueryHandler queryHandler;

	private void queryContacts()
	{
		//构造uri
		Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
		//查询phones表里的数据
		String[] projection = {
				ContactsContract.CommonDataKinds.Phone._ID,
				ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
				ContactsContract.CommonDataKinds.Phone.NUMBER,
				ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
				ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
				ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
				ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY};
		//异步查询联系人
		queryHandler.startQuery(0, null, uri, projection, null, null,
				"sort_key COLLATE LOCALIZED asc");
	}

	// 联系人展示
	void showContacts(List<ContactInfo> contacts, List<ContactInfo> favorites)
	{
		// A new adapter is made on every call, so each filter pass replaces the list's whole
		// adapter.
		contactAdapter =
				new ContactAdapter(this, contacts, favorites, alphabeticBar);
		//绑定到视图
		contactListView.setAdapter(contactAdapter);
		// 绑定提示的字母
		alphabeticBar.init(this);
		// 回调ListView
		alphabeticBar.setFavoriteList(favorites);
		alphabeticBar.setListView(contactListView);
		// Sets the bar's height to the value it reports now.
		alphabeticBar.setHeight(alphabeticBar.getHeight());
		alphabeticBar.setVisibility(View.VISIBLE);
	}

	/**
	 * 获取通讯录联系人头像
	 *
	 * @return 联系人头像的PNG字节数组，没有头像时返回null
	 */
	byte[] loadContactPhoto(ContactInfo info)
	{
		Uri uri = ContentUris
				.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
						info.getId());
		InputStream input = ContactsContract.Contacts
				.openContactPhotoInputStream(getContentResolver(), uri);
		// Null means the contact has no photo, so callers must handle a null result.
		if(input == null)
			return null;
		else
		{
			// The stream is decoded to a bitmap and re-encoded as PNG; PNG is lossless, so the
			// quality value 100 has no effect on it.
			Bitmap contactPhoto = BitmapFactory.decodeStream(input);
			try
			{
				input.close();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// 压缩图片
			contactPhoto.compress(Bitmap.CompressFormat.PNG, 100, baos);
			// 将压缩后的bitmap转换为byte数组
			return baos.toByteArray();
		}
	}

	private void initViews()
	{
		//获取Intent传递值
		contactType = getIntent().getIntExtra("contact_key", 0);
		//对AppBar做处理
		titleBar = (LinearLayout) findViewById(R.id.titleBar);

		backButton = (ImageView) findViewById(R.id.headerBackImg);
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.ic_back);

		titleText = (TextView) findViewById(R.id.headerMessageText);
		switch(contactType)
		{
			case 0:
				titleText.setText(R.string.mainactivity);
				break;
			case 1:
			case 2:
			case 3:
				titleText.setText(R.string.contactsactivity);
				break;
		}


		addButton = (ImageView) findViewById(R.id.headerMoreImg);
		addButton.setVisibility(View.INVISIBLE);
		addButton.setImageResource(R.drawable.ic_header_more);

		searchEditText = (ZYaoClearEditText) findViewById(R.id.clearEditText);
		searchEditText.setShakeEnabled(false);

		//高斯模糊布局
		zyaoBlurLayout = (LinearLayout) findViewById(R.id.zyaoBlurLayout);
		// Half-transparent blur layer.
		zyaoBlurLayout.setAlpha(0.5f);
	}

	/**
	 * Cleared and refilled on each filter call, and this same instance is passed to the adapter.
	 */
	List<ContactInfo> filteredContacts = new CopyOnWriteArrayList<>();
	Map<String, ContactInfo> contactsByNumber = null;
	Map<String, ContactItem> favoritesByName = null;

	/** 根据输入框中的值来过滤数据并更新ListView */
	final void filterContacts(String filterStr)
	{
		// Returns early while neither list has been set.
		if((contacts == null) && (favorites == null))
			return;
		//清空原来的数据
		filteredContacts.clear();
		// 为空，更新为原始列表
		if(filterStr.isEmpty())
		{
			// An empty filter shows the full, unfiltered lists again.
			showContacts(contacts, favorites);
		}
		else
		{
			//判断输入的是否为数字
			if(filterStr.matches("^\\d+"))
			{
				for(ContactInfo contact : contacts)
				{
					String phone = contact.getPhone();
					//按号码开头匹配
					if(phone.startsWith(filterStr))
					{
						//压入集合
						filteredContacts.add(contact);
					}
				}
			}
			else
			{
				for(ContactInfo contact : contacts)
				{
					String name = contact.getName();
					String pinyin = contact.getPinyin();
					String lookupKey = contact.getLookupKey();

					// The lookup key and pinyin must match as a prefix, while the name may match
					// anywhere. All comparisons are case-sensitive.
					if(lookupKey.startsWith(filterStr)
							|| pinyin.startsWith(filterStr) || name.contains(
							filterStr))
					{
						//压入集合
						filteredContacts.add(contact);
					}
				}
			}
			showContacts(filteredContacts, favorites);
		}
	}

	//高斯模糊布局
	private LinearLayout zyaoBlurLayout = null;
	private void bindListeners()
	{
		backButton.setOnClickListener(
				new ContactCancelClickListener(this));

		addButton.setOnClickListener(new EmptyClickListener(this));

		contactListView.setOnItemClickListener(
				new ContactItemClickListener(this));

		searchEditText.addTextChangedListener(
				new ContactSearchTextWatcher(this));

	}

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_contacts);

		setStatusBarColor(R.color.header_background);

		contactListView = (ListView) findViewById(R.id.contactListView);
		alphabeticBar = (QuickAlphabeticBar) findViewById(R.id.fast_scroller);

		queryHandler =
				new ContactQueryHandler(this, getContentResolver());

		queryContacts();
		initViews();

		bindListeners();
	}
}
