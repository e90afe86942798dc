/*
 * Records video with the camera2 API behind a preview on a texture view. onResume starts a
 * background handler thread and opens the camera once the surface exists. The device callback then
 * starts a preview-only session, and the record button swaps it for a session that feeds both the
 * preview and MediaRecorder. The device, session, builder and recorder are shared by every step
 * and rebuilt on each open or session change. onPause finishes any recording, closes everything
 * and stops the thread.
 */
package app.ui.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.dormedor.R
import com.dormedor.widget.AutoFitTextureView
import java.io.File

/**
 * Records a video with camera2: the preview runs on an AutoFitTextureView, the record button starts
 * MediaRecorder into files/video, and a second tap (or the end of the countdown) stops it and asks
 * whether to hand the file to the caller.
 */
class CameraFragment : Fragment() {

    companion object {
        /**
         * The longest recording; under a minute, so the countdown's minutes part stays 00.
         */
        private const val MAX_DURATION_MS = 30000L

        @JvmStatic
        fun updatePreview(fragment: CameraFragment) {
            // There is no builder before the first session exists, so a flash tap at that point
            // only flips the flag and the icon.
            val builder = fragment.previewBuilder ?: return
            builder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
            // Torch mode on the repeating request turns the light on for preview and recording
            // alike, without rebuilding the session.
            builder.set(CaptureRequest.FLASH_MODE,
                if (fragment.flashOn) CameraMetadata.FLASH_MODE_TORCH else CameraMetadata.FLASH_MODE_OFF)
            fragment.captureSession?.setRepeatingRequest(builder.build(), null, fragment.backgroundHandler)
        }

        @JvmStatic
        fun startCountdown(fragment: CameraFragment) {
            // Interval of 1000 ms across MAX_DURATION_MS; a new timer object is made for every
            // recording.
            fragment.countDownTimer = RecordCountdownTimer(fragment, MAX_DURATION_MS, 1000)
            fragment.countDownTimer!!.start()
        }
    }

    @JvmField var captureSession: CameraCaptureSession? = null
    /**
     * The record button's click reads this to choose between stop and start; stopRecordingVideo
     * clears it.
     */
    @JvmField var isRecording = false
    @JvmField var mediaRecorder: MediaRecorder? = null
    /**
     * Absolute path of the latest mp4, set before each recording and left in place after it stops.
     */
    @JvmField var outputFile: String? = null
    @JvmField var recordButton: ImageView? = null

    private lateinit var textureView: AutoFitTextureView
    private var cameraDevice: CameraDevice? = null
    private var previewSize: Size? = null
    private var videoSize: Size? = null
    private var sensorOrientation = 0
    private var previewBuilder: CaptureRequest.Builder? = null
    /**
     * Lives from onResume to onPause; camera callbacks and repeating requests run on its handler.
     */
    private var backgroundThread: HandlerThread? = null
    private var backgroundHandler: Handler? = null
    private var countDownTimer: RecordCountdownTimer? = null
    private var lensFacing = CameraCharacteristics.LENS_FACING_BACK
    private var flashOn = false

    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
            openCamera()
        }

        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
        }

        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean = true

        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
        }
    }

    private val stateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            cameraDevice = camera
            startPreview()
        }

        override fun onDisconnected(camera: CameraDevice) {
            // The device is closed and forgotten; nothing reopens it until onResume or a lens
            // switch calls openCamera.
            camera.close()
            cameraDevice = null
        }

        override fun onError(camera: CameraDevice, error: Int) {
            camera.close()
            cameraDevice = null
            activity?.finish()
        }
    }

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_camera, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textureView = view.findViewById(R.id.texture)
        recordButton = view.findViewById(R.id.imgCapture)
        recordButton!!.setOnClickListener {
            if (isRecording) {
                stopRecordingVideo()
                // After stopping, startPreview replaces the recording session with a preview-only
                // one.
                startPreview()
            } else {
                startRecordingVideo()
            }
        }
        view.findViewById<View>(R.id.imgChangeCamera).setOnClickListener {
            lensFacing = if (lensFacing == CameraCharacteristics.LENS_FACING_BACK)
                CameraCharacteristics.LENS_FACING_FRONT else CameraCharacteristics.LENS_FACING_BACK
            // A lens switch closes the device, session and recorder, then opens the other camera
            // from scratch.
            closeCamera()
            openCamera()
        }
        view.findViewById<ImageView>(R.id.imgFlashOnOff).setOnClickListener {
            flashOn = !flashOn
            (it as ImageView).setImageResource(if (flashOn) R.drawable.ic_flash_on else R.drawable.ic_flash_off)
            updatePreview(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // The thread must exist before openCamera, which passes its handler to the camera manager.
        backgroundThread = HandlerThread("CameraBackground").also { it.start() }
        backgroundHandler = Handler(backgroundThread!!.looper)
        // On return from a pause the texture already exists, so the camera opens now; on first
        // start it waits for onSurfaceTextureAvailable.
        if (textureView.isAvailable) {
            openCamera()
        } else {
            textureView.surfaceTextureListener = surfaceTextureListener
        }
    }

    override fun onPause() {
        // A recording cut short by leaving the screen is still finished and offered.
        if (isRecording) {
            stopRecordingVideo()
        }
        // The camera closes before the thread quits, and join waits for the thread to end, so no
        // callback runs on a handler whose thread is gone.
        closeCamera()
        backgroundThread?.quitSafely()
        backgroundThread?.join()
        backgroundThread = null
        backgroundHandler = null
        super.onPause()
    }

    /**
     * Opens the camera facing lensFacing (the first camera when none faces that way); the preview
     * starts once it is open. The caller has asked for the camera and audio permissions.
     */
    @SuppressLint("MissingPermission")
    private fun openCamera() {
        val manager = requireActivity().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Picks the first id whose LENS_FACING equals lensFacing; a device without that facing
        // falls back to the first listed id.
        val cameraId = manager.cameraIdList.firstOrNull {
            manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == lensFacing
        } ?: manager.cameraIdList[0]
        val characteristics = manager.getCameraCharacteristics(cameraId)
        val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
        sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
        // Recorder and preview sizes are picked separately. Given 1920x1080, 1280x960 and 1024x768
        // in that order, chooseSize rejects 1920 (1080*4/3 is 1440), rejects 1280 (4:3 but over
        // 1080) and returns 1024x768.
        videoSize = chooseSize(map.getOutputSizes(MediaRecorder::class.java))
        previewSize = chooseSize(map.getOutputSizes(SurfaceTexture::class.java))
        // The screen is upright and camera sizes are landscape, so width and height swap.
        textureView.setAspectRatio(previewSize!!.height, previewSize!!.width)
        mediaRecorder = MediaRecorder()
        manager.openCamera(cameraId, stateCallback, backgroundHandler)
    }

    /**
     * The largest 4:3 size at most 1080 wide, else the smallest offered.
     */
    private fun chooseSize(choices: Array<Size>): Size =
        choices.firstOrNull { it.width == it.height * 4 / 3 && it.width <= 1080 } ?: choices.last()

    private fun closeCamera() {
        closeSession()
        cameraDevice?.close()
        cameraDevice = null
        mediaRecorder?.release()
        mediaRecorder = null
    }

    private fun closeSession() {
        captureSession?.close()
        captureSession = null
    }

    private fun startPreview() {
        val camera = cameraDevice ?: return
        // The previous session is closed first, so captureSession never refers to a session that
        // is being replaced.
        closeSession()
        val previewSurface = previewSurface()
        previewBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
        previewBuilder!!.addTarget(previewSurface)
        camera.createCaptureSession(listOf(previewSurface), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(session: CameraCaptureSession) {
                // The session is stored before updatePreview, which reads captureSession to send
                // the repeating request.
                captureSession = session
                updatePreview(this@CameraFragment)
            }

            override fun onConfigureFailed(session: CameraCaptureSession) {
                activity?.let { Toast.makeText(it, "Failed", Toast.LENGTH_SHORT).show() }
            }
        }, backgroundHandler)
    }

    private fun previewSurface(): Surface {
        // Requires the texture to exist; openCamera only runs once it does.
        val texture = textureView.surfaceTexture!!
        texture.setDefaultBufferSize(previewSize!!.width, previewSize!!.height)
        return Surface(texture)
    }

    /**
     * Prepares the recorder and opens a session on the preview and the recorder; CaptureSessionCallback
     * starts the recording once that session is configured.
     */
    private fun startRecordingVideo() {
        val camera = cameraDevice ?: return
        closeSession()
        val folder = File(requireContext().filesDir, "video")
        folder.mkdirs()
        // Named by the current time in milliseconds, so successive recordings get distinct files
        // in filesDir/video.
        outputFile = File(folder, "${System.currentTimeMillis()}.mp4").absolutePath
        val recorder = mediaRecorder!!
        // MediaRecorder needs this order: sources, then output format, then file, size and
        // encoders, then prepare. Its input surface exists only after prepare.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recorder.setOutputFile(outputFile)
        // 10000000 bits per second, that is 10 Mbit/s.
        recorder.setVideoEncodingBitRate(10000000)
        recorder.setVideoFrameRate(30)
        recorder.setVideoSize(videoSize!!.width, videoSize!!.height)
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        recorder.setOrientationHint(sensorOrientation)
        recorder.prepare()
        val previewSurface = previewSurface()
        // The record template targets both surfaces, so each frame goes to the screen and to the
        // file.
        previewBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)
        previewBuilder!!.addTarget(previewSurface)
        previewBuilder!!.addTarget(recorder.surface)
        camera.createCaptureSession(listOf(previewSurface, recorder.surface), CaptureSessionCallback(this),
            backgroundHandler)
    }

    /**
     * Stops the recorder, brings the controls back and asks whether to keep the video.
     */
    private fun stopRecordingVideo() {
        // Cleared first, so the next record tap starts a new recording.
        isRecording = false
        countDownTimer?.cancel()
        recordButton!!.setImageResource(R.drawable.snap_video)
        findCachedViewById(R.id.imgChangeCamera)!!.visibility = View.VISIBLE
        findCachedViewById(R.id.imgFlashOnOff)!!.visibility = View.VISIBLE
        findCachedViewById(R.id.textCounter)!!.visibility = View.GONE
        // reset returns the recorder to its idle state, so startRecordingVideo can configure the
        // same object again.
        mediaRecorder!!.stop()
        mediaRecorder!!.reset()
        // The choice goes to a SaveResultListener holding this fragment, or to the shared
        // DismissListener instance.
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.save_recorded_video)
            .setPositiveButton(R.string.save, SaveResultListener(this))
            .setNegativeButton(R.string.cancel, DismissListener.instance)
            .show()
    }
}
