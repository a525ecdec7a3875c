/*
 * Keeps one shared number for the tab last chosen; the share button reads it to pick its content,
 * and it starts at 1.
 */
package com.melnevo.search.constellation;

public class ShareBean {
	private int shareID = 1;
	static ShareBean instance = null;
	
	static ShareBean getInstance()
	{
		if(instance == null)
		{
			instance = new ShareBean();
		}
		return instance;
	}
	
	private ShareBean(){
	}
	
	public int getShareInfo() {
		return shareID;
	}

	public void setShareInfo(int shareInfo) {
		this.shareID = shareInfo;
	}
}
