package app.core;

import java.util.Map;

/**
 * Holds only static data; being abstract, it cannot be instantiated directly. Every member is
 * reached through the class itself.
 */
public abstract class LocalizedStrings {

    public static final Map translations = MapCapacity.ofEntries(
            new ColorRange("en", MapCapacity.ofEntries(
                    new ColorRange("web_phone_title", "Ad-free on this phone"),
                    new ColorRange("web_phone_help", "Optional subscription for one phone or tablet. Automatically renews until canceled. Keep your code to restore access."),
                    new ColorRange("web_tv_title", "Ad-free for your TV"),
                    new ColorRange("web_tv_help", "Covers up to two devices using the official TV APK. Buy here or on your phone, then enter the TV code here. A TV purchase does not remove phone ads. Automatically renews until canceled."),
                    new ColorRange("web_unavailable", "Subscriptions are being prepared. MADFLIX remains free to watch. No payment has been taken."),
                    new ColorRange("web_checking", "Check purchase status or restore a saved subscription."),
                    new ColorRange("web_active", "Your subscription is verified."),
                    new ColorRange("web_pending", "Complete checkout, then return here. Access starts only after payment is verified."),
                    new ColorRange("web_failed", "Unable to complete this request. Check your connection, code and device limit, then try again."),
                    new ColorRange("web_checkout_help", "Scan this QR with your phone to complete secure checkout or manage your subscription. Return here afterward."),
                    new ColorRange("web_open_checkout", "Open secure payment page"),
                    new ColorRange("web_restore", "Refresh / restore purchase"),
                    new ColorRange("web_manage", "Manage or cancel subscription"),
                    new ColorRange("web_code", "Your private subscription code"),
                    new ColorRange("web_activate", "Activate subscription code")
            )),
            new ColorRange("ar", MapCapacity.ofEntries(
                    new ColorRange("web_phone_title", "بدون إعلانات على هذا الهاتف"),
                    new ColorRange("web_phone_help", "اشتراك اختياري لهاتف أو جهاز لوحي واحد. يتجدد تلقائياً حتى الإلغاء. احتفظ برمزك لاستعادة الاشتراك."),
                    new ColorRange("web_tv_title", "بدون إعلانات للتلفاز"),
                    new ColorRange("web_tv_help", "يشمل جهازين كحد أقصى من تطبيق التلفاز الرسمي. اشترِ هنا أو من هاتفك، ثم أدخل رمز التلفاز هنا. اشتراك التلفاز لا يزيل إعلانات الهاتف. يتجدد تلقائياً حتى الإلغاء."),
                    new ColorRange("web_unavailable", "الاشتراكات قيد التجهيز. يبقى MADFLIX مجانياً للمشاهدة. لم يُخصم أي مبلغ."),
                    new ColorRange("web_checking", "تحقق من حالة الشراء أو استعد اشتراكاً محفوظاً."),
                    new ColorRange("web_active", "تم التحقق من اشتراكك."),
                    new ColorRange("web_pending", "أكمل الدفع ثم عُد إلى هنا. يبدأ الاشتراك بعد التحقق من الدفع فقط."),
                    new ColorRange("web_failed", "تعذر إكمال الطلب. تحقق من الاتصال والرمز وعدد الأجهزة، ثم حاول مجدداً."),
                    new ColorRange("web_checkout_help", "امسح الرمز بهاتفك لإكمال الدفع الآمن أو إدارة اشتراكك، ثم عُد إلى هنا."),
                    new ColorRange("web_open_checkout", "فتح صفحة الدفع الآمنة"),
                    new ColorRange("web_restore", "تحديث / استعادة الشراء"),
                    new ColorRange("web_manage", "إدارة الاشتراك أو إلغاؤه"),
                    new ColorRange("web_code", "رمز اشتراكك الخاص"),
                    new ColorRange("web_activate", "تفعيل رمز الاشتراك")
            )),
            new ColorRange("ku", MapCapacity.ofEntries(
                    new ColorRange("web_phone_title", "بێ ڕیکلام لەسەر ئەم مۆبایلە"),
                    new ColorRange("web_phone_help", "بەشدارییەکی ئارەزوومەندانە بۆ یەک مۆبایل یان تابلێت. تا هەڵوەشاندنەوە خۆکارانە نوێ دەبێتەوە. کۆدەکەت بپارێزە بۆ گەڕاندنەوە."),
                    new ColorRange("web_tv_title", "بێ ڕیکلام بۆ تەلەڤیزیۆن"),
                    new ColorRange("web_tv_help", "بۆ زۆرترین دوو ئامێر بە ئەپی فەرمیی تەلەڤیزیۆن. لێرە یان لە مۆبایل بکڕە و کۆدی تەلەڤیزیۆن لێرە بنووسە. ڕیکلامی مۆبایل لانا\u200cبات. تا هەڵوەشاندنەوە خۆکارانە نوێ دەبێتەوە."),
                    new ColorRange("web_unavailable", "بەشدارییەکان ئامادە دەکرێن. MADFLIX هەر بەخۆڕاییە. هیچ پارەیەک نەبڕاوە."),
                    new ColorRange("web_checking", "دۆخی کڕین بپشکنە یان بەشدارییەکی پاشەکەوتکراو بگەڕێنەوە."),
                    new ColorRange("web_active", "بەشدارییەکەت پشتڕاست کرایەوە."),
                    new ColorRange("web_pending", "پارەدان تەواو بکە و بگەڕێوە. تەنها دوای پشتڕاستکردنەوەی پارەدان دەست پێدەکات."),
                    new ColorRange("web_failed", "داواکارییەکە تەواو نەکرا. پەیوەندی، کۆد و ژمارەی ئامێرەکان بپشکنە و دووبارە هەوڵ بدە."),
                    new ColorRange("web_checkout_help", "بە مۆبایل کۆدەکە بسکەنە بۆ پارەدانی پارێزراو یان بەڕێوەبردنی بەشداری، پاشان بگەڕێوە."),
                    new ColorRange("web_open_checkout", "کردنەوەی پەڕەی پارەدانی پارێزراو"),
                    new ColorRange("web_restore", "نوێکردنەوە / گەڕاندنەوەی کڕین"),
                    new ColorRange("web_manage", "بەڕێوەبردن یان هەڵوەشاندنەوەی بەشداری"),
                    new ColorRange("web_code", "کۆدی تایبەتی بەشدارییەکەت"),
                    new ColorRange("web_activate", "چالاککردنی کۆدی بەشداری")
            )),
            new ColorRange("fa", MapCapacity.ofEntries(
                    new ColorRange("web_phone_title", "بدون تبلیغ روی این گوشی"),
                    new ColorRange("web_phone_help", "اشتراک اختیاری برای یک گوشی یا تبلت. تا زمان لغو، خودکار تمدید می\u200cشود. کد را برای بازیابی نگه دارید."),
                    new ColorRange("web_tv_title", "بدون تبلیغ برای تلویزیون"),
                    new ColorRange("web_tv_help", "برای حداکثر دو دستگاه با برنامه رسمی تلویزیون. اینجا یا با گوشی خرید کنید و کد تلویزیون را اینجا وارد کنید. تبلیغات گوشی حذف نمی\u200cشود. تا لغو خودکار تمدید می\u200cشود."),
                    new ColorRange("web_unavailable", "اشتراک\u200cها در حال آماده\u200cسازی هستند. تماشای MADFLIX رایگان است. وجهی دریافت نشده است."),
                    new ColorRange("web_checking", "وضعیت خرید را بررسی کنید یا اشتراک ذخیره\u200cشده را بازیابی کنید."),
                    new ColorRange("web_active", "اشتراک شما تأیید شد."),
                    new ColorRange("web_pending", "پرداخت را تکمیل کنید و برگردید. دسترسی فقط پس از تأیید پرداخت آغاز می\u200cشود."),
                    new ColorRange("web_failed", "درخواست انجام نشد. اتصال، کد و محدودیت دستگاه را بررسی و دوباره تلاش کنید."),
                    new ColorRange("web_checkout_help", "با گوشی این کد را اسکن کنید تا پرداخت امن یا مدیریت اشتراک انجام شود؛ سپس برگردید."),
                    new ColorRange("web_open_checkout", "باز کردن صفحه پرداخت امن"),
                    new ColorRange("web_restore", "تازه\u200cسازی / بازیابی خرید"),
                    new ColorRange("web_manage", "مدیریت یا لغو اشتراک"),
                    new ColorRange("web_code", "کد خصوصی اشتراک شما"),
                    new ColorRange("web_activate", "فعال کردن کد اشتراک")
            )),
            new ColorRange("tr", MapCapacity.ofEntries(
                    new ColorRange("web_phone_title", "Bu telefonda reklamsız"),
                    new ColorRange("web_phone_help", "Bir telefon veya tablet için isteğe bağlı abonelik. İptal edilene kadar otomatik yenilenir. Geri yüklemek için kodunuzu saklayın."),
                    new ColorRange("web_tv_title", "TV için reklamsız"),
                    new ColorRange("web_tv_help", "Resmi TV APK’sını kullanan en fazla iki cihazı kapsar. Buradan veya telefonunuzdan satın alın ve TV kodunu buraya girin. Telefon reklamlarını kaldırmaz. İptale kadar otomatik yenilenir."),
                    new ColorRange("web_unavailable", "Abonelikler hazırlanıyor. MADFLIX ücretsiz kalır. Ödeme alınmadı."),
                    new ColorRange("web_checking", "Satın alma durumunu kontrol edin veya kayıtlı aboneliği geri yükleyin."),
                    new ColorRange("web_active", "Aboneliğiniz doğrulandı."),
                    new ColorRange("web_pending", "Ödemeyi tamamlayıp geri dönün. Erişim yalnızca ödeme doğrulandıktan sonra başlar."),
                    new ColorRange("web_failed", "İstek tamamlanamadı. Bağlantıyı, kodu ve cihaz sınırını kontrol edip tekrar deneyin."),
                    new ColorRange("web_checkout_help", "Güvenli ödeme veya abonelik yönetimi için bu QR kodunu telefonunuzla tarayın, ardından geri dönün."),
                    new ColorRange("web_open_checkout", "Güvenli ödeme sayfasını aç"),
                    new ColorRange("web_restore", "Yenile / satın almayı geri yükle"),
                    new ColorRange("web_manage", "Aboneliği yönet veya iptal et"),
                    new ColorRange("web_code", "Özel abonelik kodunuz"),
                    new ColorRange("web_activate", "Abonelik kodunu etkinleştir")
            )),
            new ColorRange("fr", MapCapacity.ofEntries(
                    new ColorRange("web_phone_title", "Sans publicité sur ce téléphone"),
                    new ColorRange("web_phone_help", "Abonnement facultatif pour un téléphone ou une tablette. Renouvellement automatique jusqu’à résiliation. Conservez votre code pour restaurer l’accès."),
                    new ColorRange("web_tv_title", "Sans publicité pour votre TV"),
                    new ColorRange("web_tv_help", "Pour deux appareils au maximum avec l’APK TV officiel. Achetez ici ou sur votre téléphone, puis saisissez le code TV ici. Ne supprime pas les publicités du téléphone. Renouvellement automatique jusqu’à résiliation."),
                    new ColorRange("web_unavailable", "Les abonnements sont en préparation. MADFLIX reste gratuit. Aucun paiement effectué."),
                    new ColorRange("web_checking", "Vérifiez l’achat ou restaurez un abonnement enregistré."),
                    new ColorRange("web_active", "Votre abonnement est vérifié."),
                    new ColorRange("web_pending", "Terminez le paiement, puis revenez ici. L’accès commence après vérification du paiement."),
                    new ColorRange("web_failed", "Impossible de terminer. Vérifiez la connexion, le code et la limite d’appareils, puis réessayez."),
                    new ColorRange("web_checkout_help", "Scannez ce QR avec votre téléphone pour payer en toute sécurité ou gérer votre abonnement. Revenez ensuite ici."),
                    new ColorRange("web_open_checkout", "Ouvrir le paiement sécurisé"),
                    new ColorRange("web_restore", "Actualiser / restaurer l’achat"),
                    new ColorRange("web_manage", "Gérer ou résilier l’abonnement"),
                    new ColorRange("web_code", "Votre code d’abonnement privé"),
                    new ColorRange("web_activate", "Activer un code d’abonnement")
            )),
            new ColorRange("es", MapCapacity.ofEntries(
                    new ColorRange("web_phone_title", "Sin anuncios en este teléfono"),
                    new ColorRange("web_phone_help", "Suscripción opcional para un teléfono o tableta. Se renueva automáticamente hasta cancelarla. Guarda el código para restaurar el acceso."),
                    new ColorRange("web_tv_title", "Sin anuncios para tu TV"),
                    new ColorRange("web_tv_help", "Hasta dos dispositivos con el APK oficial de TV. Compra aquí o en el teléfono e introduce el código de TV aquí. No elimina anuncios del teléfono. Se renueva automáticamente hasta cancelarla."),
                    new ColorRange("web_unavailable", "Estamos preparando las suscripciones. MADFLIX sigue siendo gratis. No se ha cobrado nada."),
                    new ColorRange("web_checking", "Consulta la compra o restaura una suscripción guardada."),
                    new ColorRange("web_active", "Tu suscripción está verificada."),
                    new ColorRange("web_pending", "Completa el pago y vuelve aquí. El acceso comienza tras verificar el pago."),
                    new ColorRange("web_failed", "No se pudo completar. Revisa la conexión, el código y el límite de dispositivos e inténtalo de nuevo."),
                    new ColorRange("web_checkout_help", "Escanea este QR con el teléfono para pagar de forma segura o gestionar tu suscripción. Vuelve aquí después."),
                    new ColorRange("web_open_checkout", "Abrir pago seguro"),
                    new ColorRange("web_restore", "Actualizar / restaurar compra"),
                    new ColorRange("web_manage", "Gestionar o cancelar suscripción"),
                    new ColorRange("web_code", "Tu código privado de suscripción"),
                    new ColorRange("web_activate", "Activar código de suscripción")
            )),
            new ColorRange("de", MapCapacity.ofEntries(
                    new ColorRange("web_phone_title", "Werbefrei auf diesem Handy"),
                    new ColorRange("web_phone_help", "Optionales Abo für ein Handy oder Tablet. Automatische Verlängerung bis zur Kündigung. Bewahren Sie Ihren Code zur Wiederherstellung auf."),
                    new ColorRange("web_tv_title", "Werbefrei für Ihren Fernseher"),
                    new ColorRange("web_tv_help", "Für maximal zwei Geräte mit der offiziellen TV-APK. Hier oder am Handy kaufen und den TV-Code hier eingeben. Entfernt keine Handywerbung. Automatische Verlängerung bis zur Kündigung."),
                    new ColorRange("web_unavailable", "Abonnements werden vorbereitet. MADFLIX bleibt kostenlos. Es wurde nichts berechnet."),
                    new ColorRange("web_checking", "Kaufstatus prüfen oder gespeichertes Abo wiederherstellen."),
                    new ColorRange("web_active", "Ihr Abonnement wurde bestätigt."),
                    new ColorRange("web_pending", "Zahlung abschließen und zurückkehren. Zugang beginnt erst nach Zahlungsprüfung."),
                    new ColorRange("web_failed", "Anfrage fehlgeschlagen. Verbindung, Code und Gerätelimit prüfen und erneut versuchen."),
                    new ColorRange("web_checkout_help", "Scannen Sie den QR-Code mit Ihrem Handy für die sichere Zahlung oder Aboverwaltung. Kehren Sie danach zurück."),
                    new ColorRange("web_open_checkout", "Sichere Zahlungsseite öffnen"),
                    new ColorRange("web_restore", "Kauf aktualisieren / wiederherstellen"),
                    new ColorRange("web_manage", "Abo verwalten oder kündigen"),
                    new ColorRange("web_code", "Ihr privater Abonnementcode"),
                    new ColorRange("web_activate", "Abonnementcode aktivieren")
            ))
    );

}
