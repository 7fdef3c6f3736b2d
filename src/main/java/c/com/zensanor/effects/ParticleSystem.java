/*
 * Runs a timed rocket-and-burst animation from static state: while a rocket is in flight, render
 * advances its position one step every tickInterval milliseconds, and after 33 steps it ends the
 * flight and replaces all groups with one new ParticleGroup. Each call then draws every group's
 * particles and moves the timed ones along gravity arcs. When no rocket is in flight, render
 * starts one at a random angle. cinitclone must run before render, and clears leaves the state
 * unusable until cinitclone runs again.
 */
package c.com.zensanor.effects;

import c.Static;
import c.com.zensanor.core.Graphics;
import c.com.zensanor.core.Rng;

import java.util.Random;
import java.util.Vector;

public final class ParticleSystem {

	private static Random random;
	private static Vector groups;
	/**
	 * Rocket state; angle is in degrees and originY offsets posY.
	 */
	private static int posY, posX, angle, originY;
	private static int drift, frameCount, scale;
	private static float alpha;

	/**
	 * The last three rocket positions, newest at index 0; render shifts them before each
	 * recompute.
	 */
	private static int[] prevY;
	private static int[] prevX;

	private static boolean initialized;

	private static long lastTickTime;
	private static long tickInterval;

	static {
		Static.regClass(72);
		cinitclone();
	}

	public static void render(Graphics g) {
		/* update particle system */
		if (initialized) {
			prevX[2] = prevX[1];
			prevY[2] = prevY[1];
			prevX[1] = prevX[0];
			prevY[1] = prevY[0];
			prevX[0] = posX;
			prevY[0] = posY;
			
			
			// Worked example: angle 60, scale 16, frameCount 2 gives cos 0.5 × 16 × 2 = 16, so
			// posY = 16 + originY.
			posY = (int) (Math.cos(angle * Math.PI / 180.0) * scale * frameCount) + originY;
			
			posX = (int) (scale * Math.sin(angle * Math.PI / 180.0) * frameCount - 0.0F * frameCount * frameCount / 2.0F);
			
			// Steps follow the clock, not the call rate, so frameCount rises at most once per 150
			// ms.
			if (System.currentTimeMillis() - lastTickTime >= tickInterval) {
				frameCount++;
				lastTickTime = System.currentTimeMillis();
			}
		}

		if (frameCount > 32 && initialized) {
			initialized = false;

			groups.removeAllElements();
			// x is drawn from 50 to screenWidth−50 and y from the bottom 100 pixels.
			groups.addElement(new ParticleGroup(Rng.nextInt(50, c.com.zensanor.main.Main.screenWidth - 50),
					Rng.nextInt(c.com.zensanor.main.Main.screenHeight - 100, c.com.zensanor.main.Main.screenHeight), 5, 72));
		}

		g.setColor(0);
		g.fillRect(0, 0, 0, 0);
		g.setColor(0xFF0000);

		for(int i = 0; i < groups.size(); i++) {
			ParticleGroup emitter = (ParticleGroup) groups.elementAt(i);
			Particle p = null;

			for(int j = emitter.particles.size() - 1; j >= 0; j--) {
				p = (Particle) emitter.particles.elementAt(j);
				if (p.py < -200) {
					emitter.particles.removeElementAt(j);
					// Gone: not drawn or moved. The loop runs backwards, so no particle is skipped.
					continue;
				}
				
				Particle.draw(g, p.x - p.px, p.y - p.py, p.alpha);
				
				// Also draws the particle's two earlier positions as a trail.
				for (int k = 0; k < 2; k++) {
					Particle.draw(g, p.x - p.prevPx[k], p.y - p.prevPy[k], p.alpha);
				}

				if (p.timed) {
					if (System.currentTimeMillis() - p.lastTime >= p.active) {
						p.scale++;

						p.lastTime = System.currentTimeMillis();
						p.prevPx[1] = p.prevPx[0];
						p.prevPy[1] = p.prevPy[0];
						p.prevPx[0] = p.px;
						p.prevPy[0] = p.py;
						
						
						p.px = (int) (Math.cos(p.angle * Math.PI / 180.0) * p.radius * p.scale) + p.cx;
						
						// Parabola: gravity pulls py down by gravity·scale²/2, while drift offsets
						// the whole path.
						p.py = (int) (p.radius * Math.sin(p.angle * Math.PI / 180.0) * p.scale
								- p.gravity * p.scale * p.scale / 2.0F) + p.drift;
					}
				}
			}
		}

		// pick a random launch angle and start a new rocket
		if (!initialized) {
			int pick;
			// abs(nextInt() % 3) is 0–2, so pick is always −5, −6 or −7, and one branch always
			// runs; for example remainder −1 gives −6, so angle 120.
			if ((pick = -(Math.abs(random.nextInt() % 3) + 5)) == -5 && !initialized) {
				angle = 0x50;
				originY = 0;
				initialized = true;

				reset();

				return;
			} else if (pick == -7 && !initialized) {

				angle = 0x3c;
				originY = 0;
				initialized = true;

				reset();

				return;

			} else if (pick == -6 && !initialized) {
				angle = 0x78;
				originY = 0;
				initialized = true;

				reset();
			}
		}
	}

	/**
	 * Restarts the flight at step 0 with every history slot at (0, originY).
	 */
	private static void reset() {
		drift = 0;
		scale = 0x10;
		frameCount = 0;
		alpha = 0f;

		for(int i = 0; i < 3; i++) {
			prevX[i] = 0;
			prevY[i] = originY;
		}

		initialized = true;
	}

	public static void cinitclone() {
		random = new Random();
		groups = new Vector();

		prevY = new int[3];
		prevX = new int[3];

		initialized = false;

		lastTickTime = 0;
		tickInterval = 150;
	}

	public static void clears() {
		random = null;
		groups = null;
		posY = posX = angle = originY = 0;
		drift = frameCount = scale = 0;
		alpha = 0f;

		prevY = null;
		prevX = null;

		initialized = false;
		lastTickTime = tickInterval = 0;
	}
}
