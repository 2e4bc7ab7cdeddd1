/*
 * Draws one learning video as a flat, outlined, clickable card with a thumbnail, a title and a
 * relative publish time. Tapping the card opens the video in a separate player activity.
 * YoutubeVideoCard supplies the frame and the click handling. CardContent lays out ThumbnailImage
 * beside a column of text. openVideo builds the intent from the item's videoId and starts it from
 * the Activity that was passed in.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.learningVideos

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelab.bossdth.sdk.view.dthtrainingvideos.youtube.MBossYoutubeActivity
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme.mistGray
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme.sharedPrimaryVariant
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme.sharedSecondary
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme.white
import com.zalmevex.agilelabs.obtevio.learningvideos.bean.LearningVideoResponseVO.LearningVideosVO
import com.zalmevex.agilelabs.obtevio.utils.TimeAgoLib

/**
 * Takes an Activity rather than reading the context, because the tap launches a new activity from
 * it; the whole card area is the click target.
 */
@Composable
fun YoutubeVideoCard(
    activity: Activity, learningVideoItem: LearningVideosVO
) {
    // Zero elevation plus a 1dp border gives an outlined look without a shadow, and the 12dp
    // vertical padding separates cards stacked one after another.
    Card(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 12.dp)
            .fillMaxWidth()
            .clickable { openVideo(activity, learningVideoItem) },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = white,
        border = BorderStroke(1.dp, sharedPrimaryVariant),
        elevation = 0.dp
    ) {
        CardContent(learningVideoItem)
    }
}

@Composable
private fun CardContent(
    learningVideoItem: LearningVideosVO,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // This inner card exists only to clip the thumbnail to 4dp rounded corners.
        Card(
            shape = RoundedCornerShape(4.dp),
            elevation = 0.dp,
        ) {
            ThumbnailImage(learningVideoItem)
        }

        // The title and the time line are spaced 8dp apart and left-aligned next to the thumbnail.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A null title renders as empty text instead of the word null.
            Text(
                text = learningVideoItem.title.orEmpty(),
                color = sharedSecondary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = TimeAgoLib.getTimeAgo(learningVideoItem.publishTime),
                color = mistGray,
                fontSize = 12.sp
            )
        }
    }
}

@Composable
private fun ThumbnailImage(
    learningVideoItem: LearningVideosVO
) {
    // The placeholder drawable is shown while the thumbnail URL loads, and the painter is
    // remembered across recompositions.
    val painter = rememberAsyncImagePainter(
        model = learningVideoItem.thumbnailUrl,
        placeholder = painterResource(R.drawable.default_learning_video_thumbnail)
    )
    // The size is applied before the padding, so the 120x80dp box keeps an 8dp inset and the image
    // draws in 104x64dp; Crop fills that area and trims whatever overflows.
    Image(
        painter = painter,
        contentDescription = "thumbnail",
        modifier = Modifier
            .size(120.dp, 80.dp)
            .padding(8.dp),
        contentScale = ContentScale.Crop
    )
}

//region Open YouTube Video
fun openVideo(activity: Activity, learningVideoItem: LearningVideosVO) {
    // An explicit intent that targets the player activity directly.
    val intent = Intent(activity, MBossYoutubeActivity::class.java)
    // The receiving activity reads the id under the "video_id" key, so both sides must keep this
    // key in sync.
    intent.putExtra("video_id", learningVideoItem.videoId)
    // Started from the activity that was passed in, so the player opens on top of it.
    activity.startActivity(intent)
}
//endregion
