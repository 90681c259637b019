/*
 * Holds the player's position and collision rectangle and advances a jump by one step per call,
 * including a second jump started by a fresh touch. update moves the player and keeps the
 * rectangle in step with the new coordinates. jump is called with the current bamboo, so a fall
 * can stop on it. doubleJump and check are static, so their state outlives any one instance. jump
 * also writes the World fields jumpState, jump_actor and doubleJumpCounter.
 */
package com.lantevik.pandainjungle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class Actor
{

	//Actor variables
	public float actor_Height = 100;
	public float actor_width = 70;
	public float actor_X = 90;
	public float actor_Y = 126;
	/**
	 * Apex height: normally 4*64 = 256, raised to 4*96 = 384 when a double jump starts.
	 */
	public float jumpHeight = 4*64;
	public float jumpSpeedUp = 6;
	public float jumpSpeedDown = 6;
	public Vector2 velocity;
	public float magnetActorWidth = 10;
	public float magnetActorHeight = 10;
	public float GameSpeed;
	public float platformY;
	public boolean jumpActor = false;
	public static boolean doubleJump = true;
	public boolean stopJump = false;
	public static boolean check = false;
	public static int typeOfJump = 1;


	//Actor rectangle object
	public Rectangle actorRectObj = new Rectangle (actor_X, actor_Y, actor_width, actor_Height);

	public void update ( float actor_X_loc, float actor_Y_loc)
	{

		actor_X = actor_X_loc;
		actor_Y = actor_Y_loc;
		actorRectObj.set (actor_X, actor_Y, actor_width, actor_Height);

	}

	//	Actor jump method



	public void jump (boolean jumpAct, ArrayList<Bamboos> bambooarlst, int BbArrLstIndex, float gameSpeed)
	{

		jumpActor = jumpAct;
		GameSpeed = gameSpeed;

		if (jumpActor)
		{

			actor_Y += jumpSpeedUp;

			// Second-jump window: still rising, below the apex, no double jump used yet, and more
			// than 200 above the bamboo's Y. Outside this window, the rising step changes nothing
			// else.
			if (actor_Y < jumpHeight && doubleJump == false && actor_Y > bambooarlst.get (
					BbArrLstIndex).BamboosY + 200)
			{

				if (Gdx.input.justTouched ())
				{
					doubleJump = true;
					jumpHeight = 4 * 96;
					World.doubleJumpCounter++;

				} else
				{
					jumpHeight = 4 * 64;
					doubleJump = false;

				}
			}

		} else if (check)
		{

			// Falling phase, which runs only when the caller passes jumpAct false after check was
			// set. A landing happens on overlap with the bamboo, or while World.powerActor is set,
			// but only at or below bambooHeight + 128. When that condition holds but the player is
			// higher, this call neither lands nor descends.
			if (actorRectObj.overlaps (bambooarlst.get (BbArrLstIndex).bambooRect) || World.powerActor == true)
			{

				if (actor_Y <= bambooarlst.get (BbArrLstIndex).bambooHeight + 2 * 64)
				{
					World.jumpState = true;

					doubleJump = false;
					check = false;

				}

			} else
			{
				// Falls 6 per call; for example, dropping from 258 back to 126 takes 22 calls.
				actor_Y -= jumpSpeedDown;
				if (Gdx.input.justTouched () && doubleJump == false)
				{
					World.jumpState = true;

					if (World.jumpState)

					{
						World.jump_actor = true;
						World.doubleJumpCounter++;
						check = false;

						doubleJump = true;
						jumpHeight = 4 * 96;

					}

				} else
				{
					World.jumpState = false;
				}

			}
		}

		// Switches to falling at the apex. Starting at 126 and rising 6 per call, Y is 252 after
		// 21 calls and 258 on the 22nd, which passes 256.
		if (actor_Y >= jumpHeight)
		{
			check = true;
			World.jump_actor = false;

		}
	}
}
