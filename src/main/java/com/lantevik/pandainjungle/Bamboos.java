/*
 * Describes one bamboo platform tile: its position, its type and collision rectangles for the
 * platform, a shield area and a thin pit-fall strip. Callers pass fresh coordinates to each update
 * method instead of relying on the stored position. The shield and strip rectangles are set only
 * for matching tile types; otherwise they keep libGDX's zero-sized default.
 */
package com.lantevik.pandainjungle;

import com.badlogic.gdx.math.Rectangle;

public class Bamboos
{

	public float bambooWidth = 1 * 64;
	public float bambooHeight = 120;
	public float bambooWidthfirst = 1 * 64;
	public Rectangle bambooRect = new Rectangle ();
	public float sheildHeight = 200;
	public float sheildWidth = 200;
	public float sheildPosX;
	public float sheildPosY;
	public float pitFallX;
	public float pitFallY;

	public float pitFallWidth = 2;
	public float pitfallHeight = 800;

	public Rectangle sheildRect = new Rectangle ();
	public float BambooPosX = 0;
	public float BamboosY = 0;

	public float newBambooPosX = 1024;

	public float tilestype;
	public Rectangle pitFallSaveRectangle = new Rectangle ();

	public Bamboos (float bamboo_X_loc, float bamboo_Y_loc, float tileType)
	{
		BambooPosX = bamboo_X_loc;
		BamboosY = bamboo_Y_loc;
		tilestype = tileType;

	}

	public void update (float bambooPosX, float bambooPosY, int numTiles)
	{
		// Width scales with the tile count: for example, 3 tiles give 3 * 64 = 192 wide. Height is
		// always 120.
		bambooRect.set (bambooPosX, bambooPosY, numTiles * bambooWidth, bambooHeight);
	}

	public void updateSheild (float bambooPosX, float bambooPosY)
	{
		// For any other tilestype, sheildRect is left unchanged.
		if (tilestype == 4)
		{
			sheildRect.set (bambooPosX, bambooPosY, sheildWidth, sheildHeight);
		}

	}

	public void updatePitFallSaver (float bambooPosX, float bambooPosY)
	{
		if (tilestype==5)
		{
			// Gives a strip 2 wide and 800 tall at the passed position.
			pitFallSaveRectangle.set (bambooPosX, bambooPosY, pitFallWidth, pitfallHeight);
		}

	}

}
