/*
 * Image that draws only the 100 - percent share of its region that remains, as a fan of triangles
 * around the center. draw() builds the polygon every frame and paints it with a separate
 * PolygonSpriteBatch, pausing the stage batch around it.
 */
package com.pellevex.vn.object;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

//**** Vòng tròn đếm giờ: phần còn lại của vòng (100 - percent) được vẽ theo hình quạt ****
public class ProgressCircle extends Image {

	private static final int SEGMENTS = 36;

	private TextureRegion region;
	private PolygonSpriteBatch polyBatch;
	private float percent;

	public ProgressCircle(TextureRegion region, PolygonSpriteBatch polyBatch) {
		super(region);
		this.region = region;
		this.polyBatch = polyBatch;
	}

	public void setPercentage(float percent) {
		this.percent = MathUtils.clamp(percent, 0, 100);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// One fan triangle per 10 degrees at most. Example: percent 75 gives ceil(36*25/100) = 9
		// triangles over a 90-degree sweep; at 100 nothing is drawn.
		int n = MathUtils.ceil(SEGMENTS * (100 - percent) / 100);
		if (n <= 0)
			return;
		float w = region.getRegionWidth(), h = region.getRegionHeight();
		float sweep = 360 * (100 - percent) / 100;
		float[] vertices = new float[(n + 2) * 2];
		short[] triangles = new short[n * 3];
		vertices[0] = w / 2;
		vertices[1] = h / 2;
		for (int i = 0; i <= n; i++) {
			// Starts at 12 o'clock (90 degrees) and goes clockwise.
			float angle = (90 - sweep * i / n) * MathUtils.degreesToRadians;
			// Cắt theo hình vuông bao ngoài để phủ hết ảnh
			float r = Math.min(1 / Math.max(Math.abs(MathUtils.cos(angle)), Math.abs(MathUtils.sin(angle))), 1.5f);
			// Points are clamped into the region, so the vertices stay inside the image.
			vertices[2 + i * 2] = MathUtils.clamp(w / 2 + MathUtils.cos(angle) * r * w / 2, 0, w);
			vertices[3 + i * 2] = MathUtils.clamp(h / 2 + MathUtils.sin(angle) * r * h / 2, 0, h);
			if (i < n) {
				triangles[i * 3] = 0;
				triangles[i * 3 + 1] = (short) (i + 1);
				triangles[i * 3 + 2] = (short) (i + 2);
			}
		}
		// Ends the stage batch and restarts it afterwards, so the two batches never draw at once.
		// Its matrices and tint are copied so position and alpha match.
		batch.end();
		polyBatch.setProjectionMatrix(batch.getProjectionMatrix());
		polyBatch.setTransformMatrix(batch.getTransformMatrix());
		Color color = getColor();
		polyBatch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		polyBatch.begin();
		polyBatch.draw(new PolygonRegion(region, vertices, triangles), getX(), getY(), getOriginX(), getOriginY(),
				getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		polyBatch.end();
		batch.begin();
	}
}
