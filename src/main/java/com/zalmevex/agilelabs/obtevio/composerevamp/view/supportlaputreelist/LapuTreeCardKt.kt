/*
 * Draws one contact row as a bordered white card, laid out with a ConstraintLayout. The thumbnail,
 * name and designation sit at the top, an optional extra line follows, and then the mobile number
 * with Call and WhatsApp labels. Some constraint blocks are the small function classes in this
 * package; others are inline lambdas. Both labels pass the same mobileNo back through their own
 * callbacks.
 */
@file:JvmName("LapuTreeCardKt")

package com.zalmevex.agilelabs.obtevio.composerevamp.view.supportlaputreelist

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme.sharedPrimaryVariant
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme.white

/**
 * isEnabled only decides whether the two labels react to clicks; the row is drawn the same either
 * way.
 */
@Composable
fun LapuTreeRowDesign(thumbnail: String, name: String, designation: String, extra: String? = null, mobileNo: String, isEnabled: Boolean, onCallClick: (String) -> Unit, onWhatsappClick: (String) -> Unit){
    Card(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = white,
        border = BorderStroke(1.dp, sharedPrimaryVariant),
        elevation = 0.dp,
    ) {

        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // All seven references are created even when extra is null; extraRef is then never
            // constrained and nothing links to it.
            val (thumb, nameRef, designationRef, extraRef,mobileRef,callRef,whatsappRef) = createRefs()

            Text(text = thumbnail, modifier = Modifier.constrainAs(thumb, LapuTreeCardLapuTreeRowDesignClosure1x1x1))
            // The name's width fills the gap from the thumbnail's end to the Call label's start,
            // so it shrinks as either of them grows.
            Text(text = name, modifier = Modifier.constrainAs(nameRef, LapuTreeCardLapuTreeRowDesignClosure1x1x2x1(thumb, callRef)))
            Text(text = designation, modifier = Modifier.constrainAs(designationRef) { start.linkTo(nameRef.start); end.linkTo(parent.end); top.linkTo(nameRef.bottom) })

            extra?.let {
                Text(text = extra, modifier = Modifier.constrainAs(extraRef) { start.linkTo(parent.start); top.linkTo(designationRef.bottom) })
            }

            // The number goes under the extra line when one is given, else straight under the
            // designation, so a missing extra leaves no gap.
            Text(text = mobileNo, modifier = Modifier.constrainAs(mobileRef) { start.linkTo(parent.start); top.linkTo(if (extra != null) extraRef.bottom else designationRef.bottom) })
            Text(text = "Call", modifier = Modifier.constrainAs(callRef) { start.linkTo(mobileRef.end); top.linkTo(mobileRef.top)}.clickable(enabled = isEnabled, onClick = LapuTreeCardLapuTreeRowDesignClosure1x1x5x1x1(onCallClick, mobileNo)))
            Text(text = "WhatsApp", modifier = Modifier.constrainAs(whatsappRef, LapuTreeCardLapuTreeRowDesignClosure1x1x4x1(callRef)).clickable(enabled = isEnabled, onClick = LapuTreeCardLapuTreeRowDesignClosure1x1x5x2x1(onWhatsappClick, mobileNo)))
        }



        }

}

@Preview
@Composable
fun LapuTreeRowDesignPreview() {
    // Passes null for extra, so the number sits under the designation, and isEnabled false, so
    // neither label responds to clicks.
    LapuTreeRowDesign(
        "FSE",
        "it.responseObjecafadfsafafaafaaafaft.fse dsadfa ada",
        "Field salesasfasfafafaafafsaaafadafafdfasfas executive adasdadfa",
        null,
        "844716dasfafafafafasfafasfasfasfsafasfsafsafsafsasfasfa0950",
        isEnabled = false,
        onCallClick = { },
        onWhatsappClick = {}
    )
}
