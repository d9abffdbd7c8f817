package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import app.delivery.model.RecipientPoint;

/**
 * On top of the parent host contract, this adds access to the current point and opening an image
 * by URL.
 */
public interface RecipientPointPhotoHost extends v7.Host {
   RecipientPoint getRecipientPoint();

   void openImage(String imageUrl);
}
