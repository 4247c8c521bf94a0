import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Canvas for one field event run: keyPressed/keyReleased drive the run, aim and throw state, the
 * draw helpers paint numbers from digit images, and resetState/clearResults zero per-attempt and
 * per-series data.
 */
final class RaceCanvas extends FullCanvas
{
    TrackAndField midlet;
    int screenWidth;
    int menuIndex;
    int distance;
    int frameTick;
    int attemptIndex;
    int eventType;
    int screenMode;
    int stepCount;
    int keyDelay;
    int phase;
    int elapsedSeconds;
    int elapsedTicks;
    int throwDistance;
    int landingState;
    boolean paused;
    int runDelay;
    int scrollOffset;
    int runFrame;
    int athleteX;
    int athleteY;
    int stepToggle;
    int throwState;
    int speed;
    int eventOver;
    int stepTimer;
    int runTick;
    int throwTimer;
    int atLine;
    int angle;
    int firstJumpAngle;
    int secondJumpAngle;
    int thirdJumpAngle;
    int aiming;
    int lineDistance;
    int jumpPhase;
    int jumpCount;
    int markerX;
    int markerState;
    int recordFlag;
    int bestMark;
    int countdown;
    int windSpeed;
    int windDirection;
    int resultReady;
    int roundCount;
    int bounceCount;
    int bounceTimer;
    int shadowX;
    int shadowY;
    int crowdFrame;
    int flashTimer;
    int headingAngle;
    int spinnerFrame;
    int digitSlots[] =
    {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };
    Image athleteImages[];
    Image smallDigits[];
    Image largeDigits[];
    Image spinnerImages[];
    Image dotImage;
    Image degreeImage;
    Image foulImage;
    int results[] = {0, 0, 0};
    int resultAttempts[] = {0, 0, 0};

	public final void keyPressed(int key)
	{
		switch (getGameAction(key))
		{
			case Canvas.FIRE:
				if (!paused)
				{
					switch (screenMode)
					{
						case 0:
						{
							switch (phase)
							{
								case 0: phase = 1; break;
								case 2:
									// Leaving the attempt waits for resultReady, so a press during
									// the result animation is ignored.
									if (resultReady == 1)
										screenMode = 100;
									break;
								default: break;
							}
							break;
						}
						case 101:
						{
							screenMode = 222;
							break;
						}
					}
				}
				break;
			default:
				// Soft-key and '*' codes open the menu only while running and not paused, so the
				// menu cannot be entered from a result screen.
				if ((key == -21 // menu button
						|| key == 42 // asterix *
						|| key == 21 // select button
						|| key == -6)
						&& !paused && screenMode == 0)
				{
					TrackAndField.gameState = 15;
					midlet.display.setCurrent(midlet.menuScreen);
				}
				// Pause toggles only on screenMode 0; every other handler checks paused first, so
				// input is ignored until it is toggled back.
				if ((key == -22 // SK2 pause
						|| key == 35 // hash code (#)
						|| key == 22
						|| key == -7)
						&& screenMode == 0)
				{
					paused = !paused;
					repaint();
				}
				// Key 53 repeats the FIRE handling so devices that map '5' to no game action still
				// confirm.
				if ((key == 53) // select with keypad
						&& (!paused))
				{
					switch (screenMode)
					{
						case 0:
						{
							switch (phase)
							{
								case 0: phase = 1; break;
								case 2:
									if (resultReady == 1)
										screenMode = 100;
									break;
								default: break;
							}
							break;
						}
						case 101:
						{
							screenMode = 222;
							break;
						}
					}
				}
				if ((key == 48) // '0' starts aiming the throw
						&& (!paused))
				{
					switch (screenMode)
					{
						case 0:
						{
							switch (phase)
							{
								case 2:
								{
									switch (eventType)
									{
										case 3:
											// Event 3 lets aiming start without checking
											// throwState, unlike events 4 and 5, so it only
											// requires being at the line and not yet aiming.
											if (eventOver == 0 && atLine == 1 && aiming == 0)
												aiming = 1;
											break;
										case 4:
										case 5:
											if (eventOver == 0 && throwState == 0 && atLine == 1 && aiming == 0)
												aiming = 1;
											break;
									}
									break;
								}
							}
							break;
						}
					}
				}
				break;
		}
	}

	/**
	 * When a key is released
	 * 
	 * @param key
	 *            the key that is released
	 */
	public final void keyReleased(int key)
	{
		switch (getGameAction(key))
		{
			case Canvas.LEFT:
			{
				if (paused) return;
				switch (screenMode)
				{
					case 0:
					{
						switch (phase)
						{
							// Events 1 and 2 leave the start only after the countdown has begun;
							// other events start running on the first press.
							case 1: if (eventType <= 2)
									{
										if (countdown > 0)
										{
											speed = 2;
											phase = 2;
										}
									}
									else
									{
										speed = 2;
										phase = 2;
									}
									break;
							case 2: switch (eventType)
									{
										// Left and right must alternate: a left press counts only
										// while stepToggle is 0, a right only while it is 1, so
										// repeating one key adds speed once at most.
										case 1: if (eventOver == 0 && stepToggle == 0)
												{
													// The toggle flips only on run frames other than 0
													// and 3, yet speed still rises here, so a left press
													// on those frames can raise speed again without
													// waiting for a right.
													if (runFrame != 0 && runFrame != 3)
													{
														stepTimer = 0;
														stepToggle = 1;
													}
													// Speed is capped at 15; the throw formulas rely on
													// it never exceeding that.
													if (speed < 15)
														speed++;
												}
												break;
										case 2: switch (throwState)
												{
													case 0:
														if (eventOver == 0 && stepToggle == 0)
														{
															if (runFrame != 0 && runFrame != 3)
															{
																stepTimer = 0;
																stepToggle = 1;
															}
															if (speed < 15)
																speed++;
														}
														break;
												}
												break;
										case 3:
										case 4:
										case 5: switch (throwState)
												{
													case 0:
														// Events 3 to 5 stop taking run input once the
														// athlete reaches the line (atLine 1), so speed is
														// frozen for the throw.
														if (eventOver == 0 && atLine == 0 && stepToggle == 0)
														{
															if (runFrame != 0 && runFrame != 3)
															{
																stepTimer = 0;
																stepToggle = 1;
															}
															if (speed < 15)
																speed++;
														}
														break;
												}
												break;
									}
									break;
						}
						break;
					}
				}
				break;
			}
			case Canvas.RIGHT:
			{
				if (paused) return;
				switch (screenMode)
				{
					case 0:
					{
						switch (phase)
						{
							case 1: if (eventType <= 2)
									{
										if (countdown > 0)
										{
											speed = 2;
											phase = 2;
										}
									}
									else
									{
										speed = 2;
										phase = 2;
									}
									break;
							case 2: switch (eventType)
									{
										case 1: if (eventOver == 0 && stepToggle == 1)
												{
													stepTimer = 0;
													stepToggle = 0;
													if (speed < 15)
														speed++;
												}
												break;
										case 2: switch (throwState)
												{
													case 0:
														if (eventOver == 0 && stepToggle == 1)
														{
															stepTimer = 0;
															stepToggle = 0;
															if (speed < 15)
																speed++;
														}
														break;
												}
												break;
										case 3:
										case 4:
										case 5: switch (throwState)
												{
													case 0:
														if (eventOver == 0 && atLine == 0 && stepToggle == 1)
														{
															stepTimer = 0;
															stepToggle = 0;
															if (speed < 15)
																speed++;
														}
														break;
												}
												break;
									}
									break;
						}
						break;
					}
				}
				break;
			}
			default:
				// Releasing '0' in event 2 starts the throw from a run; in events 3 and 4 it also
				// requires aiming begun by pressing '0'.
				if ((key == 48) // '0' releases the throw
						&& (!paused))
				{
					switch (screenMode)
					{
						case 0:
						{
							switch (phase)
							{
								case 2:
								{
									switch (eventType)
									{
										case 2:
											switch (throwState)
											{
												case 0:
													if (eventOver == 0)
													{
														throwTimer = 0;
														throwState = 1;
														stepTimer = 0;
													}
													break;
											}
											break;
										case 3:
											if (eventOver == 0 && throwState == 0 && atLine == 1 && aiming == 1)
											{
												// Horizontal gap between the athlete sprite's centre
												// and the line at world x 737, shifted by
												// scrollOffset into screen space; abs makes it the
												// same whether the athlete is before or past the
												// line.
												lineDistance = Math.abs(athleteX + athleteImages[6].getWidth() / 2 - (737 - scrollOffset));
												// Angle term peaks at 36: 36 - |36 - angle| is 36 at
												// angle 36 and falls by one per degree either side,
												// so angle 36 with speed 15 gives 36*3 + 15*6 = 198,
												// and angle 0 with speed 2 gives 12, lifted to the
												// floor of 100.
												throwDistance = Math.abs(36 - Math.abs(36 - angle)) * 3 + speed * 6;
												if (throwDistance < 100)
													throwDistance = 100;
												throwTimer = 0;
												throwState = 1;
												aiming = 0;
											}
											break;
										case 4:
											if (eventOver == 0 && atLine == 1 && aiming == 1)
											{
												switch (throwState)
												{
													case 0:
														lineDistance = Math.abs(athleteX + athleteImages[6].getWidth() / 2 - (737 - scrollOffset));
														throwTimer = 0;
														// First of up to three presses for event 4: half of
														// the same angle/speed formula is banked and angle
														// is reset to 0 so the next press is scored on a
														// fresh angle.
														throwDistance = (Math.abs(36 - Math.abs(36 - angle)) * 3 + speed * 6) / 2;
														angle = 0;
														throwState = 1;
														break;
													// Later presses add a quarter each; case 1
													// deliberately falls into case 2, so a press after
													// throwTimer passes 16 adds two quarters, while an
													// earlier press in state 1 adds only the case 2
													// quarter.
													case 1:
														if (throwTimer > 16)
														{
															// With angle just zeroed, the case 2 add that
															// follows scores angle 0 and gives only speed * 6 /
															// 4.
															throwDistance += (Math.abs(36 - Math.abs(36 - angle)) * 3 + speed * 6) / 4;
															angle = 0;
															aiming = 0;
														}
														// fall through
													case 2:
														aiming = 0;
														throwDistance += (Math.abs(36 - Math.abs(36 - angle)) * 3 + speed * 6) / 4;
														break;
												}
											}
											break;
									}
									break;
								}
							}
							break;
						}
					}
				}
				// Keys 52 and 54 copy the LEFT and RIGHT branches for devices that map the number
				// keys to no game action; a change to one copy must be made to all of them.
				if ((key == 52) // '4' acts as left
						&& (!paused))
				{
					switch (screenMode)
					{
						case 0:
						{
							switch (phase)
							{
								case 1: if (eventType <= 2)
										{
											if (countdown > 0)
											{
												speed = 2;
												phase = 2;
											}
										}
										else
										{
											speed = 2;
											phase = 2;
										}
										break;
								case 2: switch (eventType)
										{
											case 1: if (eventOver == 0 && stepToggle == 0)
													{
														if (runFrame != 0 && runFrame != 3)
														{
															stepTimer = 0;
															stepToggle = 1;
														}
														if (speed < 15)
															speed++;
													}
													break;
											case 2: switch (throwState)
													{
														case 0:
															if (eventOver == 0 && stepToggle == 0)
															{
																if (runFrame != 0 && runFrame != 3)
																{
																	stepTimer = 0;
																	stepToggle = 1;
																}
																if (speed < 15)
																	speed++;
															}
															break;
													}
													break;
											case 3:
											case 4:
											case 5: switch (throwState)
													{
														case 0:
															if (eventOver == 0 && atLine == 0 && stepToggle == 0)
															{
																if (runFrame != 0 && runFrame != 3)
																{
																	stepTimer = 0;
																	stepToggle = 1;
																}
																if (speed < 15)
																	speed++;
															}
															break;
													}
													break;
										}
										break;
							}
							break;
						}
					}
				}
				if ((key == 54) // '6' acts as right
						&& (!paused))
				{
					switch (screenMode)
					{
						case 0:
						{
							switch (phase)
							{
								case 1: if (eventType <= 2)
										{
											if (countdown > 0)
											{
												speed = 2;
												phase = 2;
											}
										}
										else
										{
											speed = 2;
											phase = 2;
										}
										break;
								case 2: switch (eventType)
										{
											case 1: if (eventOver == 0 && stepToggle == 1)
													{
														stepTimer = 0;
														stepToggle = 0;
														if (speed < 15)
															speed++;
													}
													break;
											case 2: switch (throwState)
													{
														case 0:
															if (eventOver == 0 && stepToggle == 1)
															{
																stepTimer = 0;
																stepToggle = 0;
																if (speed < 15)
																	speed++;
															}
															break;
													}
													break;
											case 3:
											case 4:
											case 5: switch (throwState)
													{
														case 0:
															if (eventOver == 0 && atLine == 0 && stepToggle == 1)
															{
																stepTimer = 0;
																stepToggle = 0;
																if (speed < 15)
																	speed++;
															}
															break;
													}
													break;
										}
										break;
							}
							break;
						}
					}
				}
				break;
		}
	}

	/**
	 * Draws angle as two digits with a leading zero; values outside 0 to 99 draw only the degree
	 * sign.
	 */
	private void drawCounterH(Graphics g)
	{
		g.drawImage(degreeImage, 126, 45, Graphics.TOP | Graphics.LEFT);
		if (angle >= 0 && angle <= 9)
		{
			g.drawImage(largeDigits[0], 112, 52, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[angle], 120, 52, Graphics.TOP | Graphics.LEFT);
		}
		else if (angle >= 10 && angle <= 99)
		{
			g.drawImage(largeDigits[angle / 10], 112, 52, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[angle - ((angle / 10) * 10)], 120, 52, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * Same layout as drawCounterH for the first jump angle, shifted left by 35 pixels; J and K
	 * hold the second and third at offsets 0 and +35.
	 */
	private void drawCounterI(Graphics g)
	{
		g.drawImage(degreeImage, 91, 45, Graphics.TOP | Graphics.LEFT);
		if (firstJumpAngle >= 0 && firstJumpAngle <= 9)
		{
			g.drawImage(largeDigits[0], 77, 52, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[firstJumpAngle], 85, 52, Graphics.TOP | Graphics.LEFT);
		}
		else if (firstJumpAngle >= 10 && firstJumpAngle <= 99)
		{
			g.drawImage(largeDigits[firstJumpAngle / 10], 77, 52, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[firstJumpAngle - ((firstJumpAngle / 10) * 10)], 85, 52, Graphics.TOP | Graphics.LEFT);
		}
	}

	private void drawCounterJ(Graphics g)
	{
		g.drawImage(degreeImage, 126, 45, Graphics.TOP | Graphics.LEFT);
		if (secondJumpAngle >= 0 && secondJumpAngle <= 9)
		{
			g.drawImage(largeDigits[0], 112, 52, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[secondJumpAngle], 120, 52, Graphics.TOP | Graphics.LEFT);
		}
		else if (secondJumpAngle >= 10 && secondJumpAngle <= 99)
		{
			g.drawImage(largeDigits[secondJumpAngle / 10], 112, 52, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[secondJumpAngle - ((secondJumpAngle / 10) * 10)], 120, 52, Graphics.TOP | Graphics.LEFT);
		}
	}

	private void drawCounterK(Graphics g)
	{
		g.drawImage(degreeImage, 161, 45, Graphics.TOP | Graphics.LEFT);
		if (thirdJumpAngle >= 0 && thirdJumpAngle <= 9)
		{
			g.drawImage(largeDigits[0], 147, 52, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[thirdJumpAngle], 155, 52, Graphics.TOP | Graphics.LEFT);
		}
		else if (thirdJumpAngle >= 10 && thirdJumpAngle <= 99)
		{
			g.drawImage(largeDigits[thirdJumpAngle / 10], 147, 52, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[thirdJumpAngle - ((thirdJumpAngle / 10) * 10)], 155, 52, Graphics.TOP | Graphics.LEFT);
		}
	}

    /**
     * Draws counter and counter1 as two digits each, split by a dot; a value outside 0 to 99
     * leaves its digits blank.
     */
    private void drawTimer(Graphics g, int counter, int counter1)
    {
		if (counter >= 0 && counter <= 9)
		{
			g.drawImage(dotImage, 193, 288, Graphics.TOP | Graphics.LEFT);
			g.drawImage(smallDigits[0], 180, 287, Graphics.TOP | Graphics.LEFT);
			g.drawImage(smallDigits[counter], 186, 287, Graphics.TOP | Graphics.LEFT);
		}
		else if (counter >= 10 && counter <= 99)
		{
			g.drawImage(dotImage, 193, 288, Graphics.TOP | Graphics.LEFT);
			g.drawImage(smallDigits[counter / 10], 180, 287, Graphics.TOP | Graphics.LEFT);
			g.drawImage(smallDigits[counter - ((counter / 10) * 10)], 186, 287, Graphics.TOP | Graphics.LEFT);
		}

		if (counter1 >= 0 && counter1 <= 9)
		{
			g.drawImage(smallDigits[0], 198, 287, Graphics.TOP | Graphics.LEFT);
			g.drawImage(smallDigits[counter1], 204, 287, Graphics.TOP | Graphics.LEFT);
		}
		else if (counter1 >= 10 && counter1 <= 99)
		{
			g.drawImage(smallDigits[counter1 / 10], 198, 287, Graphics.TOP | Graphics.LEFT);
			g.drawImage(smallDigits[counter1 - ((counter1 / 10) * 10)], 204, 287, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * While countdown is above 1 the hundredths slot shows a spinner that advances one frame per
	 * paint, cycling 0 to 6 with the two images mirrored; otherwise it shows 00.
	 */
	private void drawSprintFrame(Graphics g)
	{
		if (this.elapsedSeconds >= 0 && this.elapsedSeconds <= 9)
		{
			g.drawImage(smallDigits[0], 180, 287, Graphics.TOP | Graphics.LEFT);
			g.drawImage(smallDigits[elapsedSeconds], 186, 287, Graphics.TOP | Graphics.LEFT);
		}
		else if (this.elapsedSeconds >= 10 && this.elapsedSeconds <= 99)
		{
			g.drawImage(smallDigits[this.elapsedSeconds / 10], 180, 287, Graphics.TOP | Graphics.LEFT);
			g.drawImage(smallDigits[this.elapsedSeconds - ((this.elapsedSeconds / 10) * 10)], 186, 287, Graphics.TOP | Graphics.LEFT);
		}
		g.drawImage(dotImage, 193, 288, Graphics.TOP | Graphics.LEFT);
		//--- draw the animation timer ---
		if (countdown > 1)
		{
			// Incremented before drawing, so after resetState the first frame shown is 1, not 0.
			if (spinnerFrame < 6)
			{
				spinnerFrame++;
			}
			else
			{
				spinnerFrame = 0;
			}
			switch (spinnerFrame)
			{
				case 0:	g.drawImage(spinnerImages[0], 198, 287, Graphics.TOP | Graphics.LEFT);
						g.drawImage(spinnerImages[6], 204, 287, Graphics.TOP | Graphics.LEFT);
						break;
				case 1:	g.drawImage(spinnerImages[1], 198, 287, Graphics.TOP | Graphics.LEFT);
						g.drawImage(spinnerImages[5], 204, 287, Graphics.TOP | Graphics.LEFT);
						break;
				case 2:	g.drawImage(spinnerImages[2], 198, 287, Graphics.TOP | Graphics.LEFT);
						g.drawImage(spinnerImages[4], 204, 287, Graphics.TOP | Graphics.LEFT);
						break;
				case 3: g.drawImage(spinnerImages[3], 198, 287, Graphics.TOP | Graphics.LEFT);
						g.drawImage(spinnerImages[3], 204, 287, Graphics.TOP | Graphics.LEFT);
						break;
				case 4: g.drawImage(spinnerImages[4], 198, 287, Graphics.TOP | Graphics.LEFT);
						g.drawImage(spinnerImages[2], 204, 287, Graphics.TOP | Graphics.LEFT);
						break;
				case 5: g.drawImage(spinnerImages[5], 198, 287, Graphics.TOP | Graphics.LEFT);
						g.drawImage(spinnerImages[1], 204, 287, Graphics.TOP | Graphics.LEFT);
						break;
				case 6:
						g.drawImage(spinnerImages[6], 198, 287, Graphics.TOP | Graphics.LEFT);
						g.drawImage(spinnerImages[0], 204, 287, Graphics.TOP | Graphics.LEFT);
						break;
			}
		}
		else
		{
			g.drawImage(smallDigits[0], 198, 287, Graphics.TOP | Graphics.LEFT);
			g.drawImage(smallDigits[0], 204, 287, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * One row per attempt, 9 pixels apart; a negative result draws the foul image instead of
	 * digits, and values above 99 draw nothing.
	 */
	private void drawResultRows(Graphics g)
	{
		for (int resultIndex = 0; resultIndex < results.length; resultIndex++)
		{
			// draw the result of each attempt
			if (results[resultIndex] >= 0 && results[resultIndex] <= 9)
			{
				g.drawImage(dotImage, 180, 5 + 9 * resultIndex, Graphics.TOP | Graphics.LEFT);
				g.drawImage(smallDigits[0], 167, 4 + 9 * resultIndex, Graphics.TOP | Graphics.LEFT);
				g.drawImage(smallDigits[results[resultIndex]], 173, 4 + 9 * resultIndex,
						Graphics.TOP | Graphics.LEFT);
			}
			else if (results[resultIndex] >= 10 && results[resultIndex] <= 99)
			{
				g.drawImage(dotImage, 180, 5 + 9 * resultIndex, Graphics.TOP | Graphics.LEFT);
				g.drawImage(smallDigits[results[resultIndex] / 10], 167, 4 + 9 * resultIndex,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(smallDigits[results[resultIndex] -
						((results[resultIndex] / 10) * 10)], 173, 4 + 9 * resultIndex,
						Graphics.TOP | Graphics.LEFT);
			}
			else if (results[resultIndex] < 0)
			{
				g.drawImage(foulImage, 167, 4 + 9 * resultIndex,
						Graphics.TOP | Graphics.LEFT);
			}

			//--- draw attempts ---
			if (resultAttempts[resultIndex] >= 0 && resultAttempts[resultIndex] <= 9)
			{
				g.drawImage(smallDigits[0], 185, 4 + 9 * resultIndex, Graphics.TOP | Graphics.LEFT);
				g.drawImage(smallDigits[resultAttempts[resultIndex]], 191, 4 + 9 * resultIndex,
						Graphics.TOP | Graphics.LEFT);
			}
			else if (resultAttempts[resultIndex] >= 10 && resultAttempts[resultIndex] <= 99)
			{
				g.drawImage(smallDigits[resultAttempts[resultIndex] / 10], 185, 4 + 9 * resultIndex,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(smallDigits[resultAttempts[resultIndex] -
						((resultAttempts[resultIndex] / 10) * 10)], 191, 4 + 9 * resultIndex,
						Graphics.TOP | Graphics.LEFT);
			}
		}
	}

	/**
	 * Draws up to five digits, each extra digit moving the number 4 pixels left so it stays
	 * centred on x 47; for 1234 the digits go at x 31, 39, 47 and 55. Negative values or values
	 * above 99999 draw nothing.
	 */
	private void drawDistance(Graphics g)
	{
		// draw distance so far
		if (distance >= 0 && distance <= 9)
		{
			g.drawImage(largeDigits[distance], 6 + 37, 15 + 4,
					Graphics.TOP | Graphics.LEFT);
		}
		else if (distance >= 10 && distance <= 99)
		{
			g.drawImage(largeDigits[distance / 10], 2 + 37,
					15 + 4, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[distance - ((distance / 10) * 10)],
					10 + 37, 15 + 4, Graphics.TOP | Graphics.LEFT);
		}
		else if (distance >= 100 && distance <= 999)
		{
			g.drawImage(largeDigits[distance / 100], -2 + 37, 15 + 4,
					Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[(distance - ((distance / 100) * 100)) / 10],
					6 + 37, 15 + 4, Graphics.TOP | Graphics.LEFT);
			// Units digit for three-digit values: 345 - 300 - 40 = 5.
			g.drawImage(largeDigits[distance - ((distance / 100) * 100) -
					(((distance - ((distance / 100) * 100)) / 10) * 10)],
					14 + 37, 15 + 4, Graphics.TOP | Graphics.LEFT);
		}
		else if (distance >= 1000 && distance <= 9999)
		{
			g.drawImage(largeDigits[distance / 1000], -6 + 37, 15 + 4,
					Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[(distance - ((distance / 1000) * 1000)) / 100],
					2 + 37, 15 + 4, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[(distance - ((distance / 1000) * 1000) -
					(((distance - ((distance / 1000) * 1000)) / 100) * 100)) / 10],
					10 + 37, 15 + 4, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[distance - ((distance / 1000) * 1000) -
					(((distance - ((distance / 1000) * 1000)) / 100) * 100) -
					((distance - ((distance / 1000) * 1000) -
					(((distance - ((distance / 1000) * 1000)) / 100) * 100)) / 10) * 10],
					18 + 37, 15 + 4, Graphics.TOP | Graphics.LEFT);
		}
		else if (distance >= 10000 && distance <= 99999)
		{
			g.drawImage(largeDigits[distance / 10000], -10 + 37, 15 + 4,
					Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[(distance - ((distance / 10000) * 10000)) / 1000],
					-2 + 37, 15 + 4, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[(distance - ((distance / 10000) * 10000) -
					(((distance - ((distance / 10000) * 10000)) / 1000) * 1000)) / 100],
					6 + 37, 15 + 4, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[(distance - ((distance / 10000) * 10000) -
					(((distance - ((distance / 10000) * 10000)) / 1000) * 1000) -
					(((distance - ((distance / 10000) * 10000) -
					(((distance - ((distance / 10000) * 10000)) / 1000) * 1000)) / 100) * 100)) / 10],
					14 + 37, 15 + 4, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[distance - ((distance / 10000) * 10000) -
					(((distance - ((distance / 10000) * 10000)) / 1000) * 1000) -
					(((distance - ((distance / 10000) * 10000) -
					(((distance - ((distance / 10000) * 10000)) / 1000) * 1000)) / 100) * 100) -
					(((distance - ((distance / 10000) * 10000) -
					(((distance - ((distance / 10000) * 10000)) / 1000) * 1000) -
					(((distance - ((distance / 10000) * 10000) -
					(((distance - ((distance / 10000) * 10000)) / 1000) * 1000)) / 100) * 100)) / 10) * 10)],
					22 + 37, 15 + 4, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * exit to the title interface
	 */
	private void exitToMenu()
	{
		// Uses game state 16 where the in-run menu key uses 15.
		TrackAndField.gameState = 16;
		midlet.display.setCurrent(midlet.menuScreen);
	}

	/**
	 * Per-attempt reset; results and resultAttempts survive so the series table keeps earlier
	 * attempts.
	 */
	public final void resetState()
	{
		this.stepCount = 0;
		this.frameTick = 0;
		this.runDelay = 50;
		this.scrollOffset = 0;
		this.phase = 0;
		this.runFrame = 0;
		this.aiming = 0;
		this.jumpPhase = 0;
		this.recordFlag = 0;
		this.crowdFrame = 0;
		this.spinnerFrame = 0;

		// starting position depends on the event
		switch (this.eventType)
		{
			case 1:
			case 2:
			case 5:
				this.athleteX = 0;
				break;
			case 3:
			case 4:
				// Events 3 and 4 start a quarter of the screen in, the others at the left edge;
				// any other event value leaves athleteX unchanged.
				this.athleteX = (this.screenWidth / 4);
				break;
		}
		this.athleteY = 253;
		this.stepToggle = 0;
		this.speed = 0;
		this.eventOver = 0;
		this.stepTimer = 0;
		this.runTick = 0;
		this.elapsedSeconds = 0;
		this.elapsedTicks = 0;
		this.jumpCount = 0;
		this.resultReady = 0;
		this.throwState = 0;
		this.throwTimer = 0;
		this.atLine = 0;
		this.angle = 0;
		this.throwDistance = 0;
		this.landingState = 0;
		// Marker starts at x 160 and heading at 90, unlike the other fields zeroed here.
		this.markerX = 160;
		this.markerState = 0;
		this.countdown = 0;
		this.windSpeed = 0;
		this.windDirection = 0;
		this.firstJumpAngle = 0;
		this.secondJumpAngle = 0;
		this.thirdJumpAngle = 0;
		this.bounceCount = 0;
		this.bounceTimer = 0;
		this.shadowX = 0;
		this.shadowY = 0;
		this.flashTimer = 0;
		this.headingAngle = 90;
		for (int i = 0; i < digitSlots.length; i++)
		{
			digitSlots[i] = 0;
		}
	}

	/**
	 * Clears the whole series, including bestMark and roundCount, which resetState leaves alone.
	 */
	final void clearResults()
	{
		for (int i = 0; i < results.length; i++)
		{
			results[i] = 0;
			resultAttempts[i] = 0;
		}

		this.bestMark = 0;
		this.roundCount = 0;
	}

	public final void requestRedraw()
	{
		repaint();
	}
}
