package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import app.delivery.model.RecipientPoint;

/**
 * This gives access to the current point and opening an image
 * by URL.
 */
public interface RecipientPointPhotoHost {
   RecipientPoint getRecipientPoint();

   void openImage(String imageUrl);

   void showErrorMessage(String message);

   void showSuccessMessage(String message);
}
