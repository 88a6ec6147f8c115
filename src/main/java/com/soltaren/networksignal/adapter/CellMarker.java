package com.soltaren.networksignal.adapter;

/**
 * A cell's legend item: its colours, the time it was first seen, its GSM (LAC, CID) or CDMA
 * (SID, NID, BID, base station latitude and longitude) identity, and a label for the settings'
 * palette list.
 */
public class CellMarker {

	private int color;
	private int backgroundColor;
	private long time;
	private int lac, cid, sid, nid, bid;
	/**
	 * Set only by setSid, and it decides which identity toString shows.
	 */
	private boolean cdma;
	private float latitude, longitude;
	/**
	 * The label is separate from toString, which is built from the identity fields.
	 */
	private String label;

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getLac() {
		return lac;
	}

	public void setLac(int lac) {
		this.lac = lac;
	}

	public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public int getSid() {
		return sid;
	}

	public void setSid(int sid) {
		// Calling setSid, even with 0, switches the marker to CDMA for good.
		this.sid = sid;
		cdma = true;
	}

	public int getNid() {
		return nid;
	}

	public void setNid(int nid) {
		this.nid = nid;
	}

	public int getBid() {
		return bid;
	}

	public void setBid(int bid) {
		this.bid = bid;
	}

	public float getLatitude() {
		return latitude;
	}

	public void setLatitude(float latitude) {
		this.latitude = latitude;
	}

	public float getLongitude() {
		return longitude;
	}

	public void setLongitude(float longitude) {
		this.longitude = longitude;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/** The legend row's text and the cell's series title. */
	@Override
	public String toString() {
		// Examples: "LAC : 12 / CID : 345" for GSM, or "SID : 1 / NID : 2 / BID : 3" for CDMA.
		return cdma ? "SID : " + sid + " / NID : " + nid + " / BID : " + bid : "LAC : " + lac + " / CID : " + cid;
	}
}
