// Stand-in for the backend's parking cloud code: cities, sectors and the money side of parking sessions (charge on start/extension, refund on early finish).
const { M, WEEKDAYS, SCRIPT_FAILED, fail, me, query, ownerAcl, local, isOpen, moveBalance } = require('./util');

const NEAR_CITY_KM = 30;
const SECTOR_RADIUS_KM = 0.5;

Parse.Cloud.define('getNearCity', async req => {
  const { latitude, longitude } = req.params;
  if (typeof latitude !== 'number' || typeof longitude !== 'number') fail(SCRIPT_FAILED, 'Localização inválida.');
  const city = await query('City').equalTo('disabled', false)
    .withinKilometers('latLng', new Parse.GeoPoint(latitude, longitude), NEAR_CITY_KM, true).first(M);
  if (!city) fail(Parse.Error.OBJECT_NOT_FOUND, 'Nenhuma cidade atendida perto de você.');
  return city;
});

// Sectors of a sector city for a vehicle type, each with its spot, prices per period (minutes -> cents)
// and the caller's cashback (cents) in that city.
Parse.Cloud.define('vacancies|sectors', async req => {
  const user = await me(req);
  const { city_id: cityId, vehicle_type: vehicleType, latitude, longitude } = req.params;
  const city = await query('City').include(WEEKDAYS).get(cityId, M);
  if (!city.get('hasSector')) fail(SCRIPT_FAILED, `${city.get('name')} não tem estacionamento por setores.`);
  if (!isOpen(city)) fail(SCRIPT_FAILED, `O estacionamento rotativo de ${city.get('name')} está fora do horário de funcionamento.`);
  const sectors = await query('Sectors').equalTo('city', city).equalTo('enabled', true)
    .equalTo('vehicleType', vehicleType).find(M);
  const day = local().weekday;
  const vacancies = await query('Vacancies').containedIn('sectors', sectors).equalTo('disabled', false)
    .include(['city', `city.${day}`, day]).find(M);
  const cashback = (user.get('citiesCashback') || {})[city.id] || 0;
  const here = typeof latitude === 'number' && typeof longitude === 'number' ? new Parse.GeoPoint(latitude, longitude) : null;
  return sectors.flatMap(sector => {
    const vacancy = vacancies.find(v => v.get('sectors').id === sector.id);
    return vacancy ? [{
      name: sector.get('name'),
      periods: JSON.parse(sector.get('periods')),
      vacancy,
      current: !!here && vacancy.get('latLng').kilometersTo(here) <= SECTOR_RADIUS_KM,
      has_cashback: !!sector.get('acceptsCashback') && cashback > 0,
      cashback,
      preferential: !!sector.get('preferential'),
      display_order: sector.get('displayOrder') || 0,
    }] : [];
  });
});

// Price in cents of `minutes` at a spot: the sector's period price, or the price per hour of the spot (or of its city)
function price(vacancy, minutes) {
  const city = vacancy.get('city');
  const sector = vacancy.get('sectors');
  if (city.get('hasSector') && sector) {
    const periodPrice = JSON.parse(sector.get('periods'))[String(minutes)];
    if (periodPrice === undefined) fail(SCRIPT_FAILED, `O setor ${sector.get('name')} não vende ${minutes} minutos.`);
    return periodPrice;
  }
  const perHour = vacancy.get('pricePerHour') > 0 ? vacancy.get('pricePerHour') : city.get('pricePerHour');
  return Math.round(perHour * minutes / 60 * 100);
}

const minutesBetween = (from, to) => Math.round((to.getTime() - from.getTime()) / 60000);

// Pays `minutes` of parking from the session's origin; spots in a cashback sector give back a share as cashback.
async function pay(user, parking, vacancy, minutes) {
  const city = vacancy.get('city');
  const sector = vacancy.get('sectors');
  const origin = parking.get('originPaymentBalance') === 'CASHBACK' ? 'CASHBACK' : 'USER_BALANCE';
  const amount = price(vacancy, minutes);
  const details = { origin: sector ? sector.get('name') : vacancy.get('name'), vehiclePlate: parking.get('vehiclePlate') };
  const paid = await moveBalance(user, origin, city, -amount,
    { ...details, type: 'PARKING_PAYMENT', paymentMethod: origin === 'CASHBACK' ? 'CASHBACK' : 'BALANCE' });
  const earned = sector && origin === 'USER_BALANCE' ? Math.floor(amount * (sector.get('cashbackPercent') || 0) / 100) : 0;
  if (earned > 0) {
    await moveBalance(user, 'CASHBACK', city, earned, { ...details, type: 'CREDIT', status: 'AVAILABLE', paymentMethod: 'CASHBACK' });
  }
  return paid;
}

// The app saves Parking itself (start: ACTIVE with startedAt/estimatedEnd; extension: later estimatedEnd;
// finish: FINISHED); the money moves here.
Parse.Cloud.beforeSave('Parking', async req => {
  if (req.master) return;
  const parking = req.object;
  const old = req.original;
  const user = await me(req);
  const day = local().weekday;
  const vacancy = await query('Vacancies').include(['city', 'sectors', day, `city.${day}`]).get(parking.get('vacancy').id, M);
  const transactions = old ? [...(old.get('transactions') || [])] : [];

  if (!old) {
    // Open as the app's map query has it: the spot's own hours today, or its city's when it follows them
    if (!isOpen(vacancy) && !(vacancy.get('useCitySchedulers') && isOpen(vacancy.get('city')))) {
      fail(SCRIPT_FAILED, 'Esta vaga está fora do horário de funcionamento.');
    }
    if (await query('Parking').equalTo('user', user).equalTo('vehiclePlate', parking.get('vehiclePlate'))
      .equalTo('status', 'ACTIVE').first(M)) fail(SCRIPT_FAILED, 'Este veículo já está estacionado.');
    const minutes = minutesBetween(parking.get('startedAt'), parking.get('estimatedEnd'));
    if (minutes <= 0) fail(SCRIPT_FAILED, 'Tempo de estacionamento inválido.');
    parking.set({ user, status: 'ACTIVE' });
    parking.setACL(ownerAcl(user));
    transactions.push(await pay(user, parking, vacancy, minutes));
  } else if (old.get('status') === 'ACTIVE' && parking.get('status') === 'ACTIVE') {
    const extra = minutesBetween(old.get('estimatedEnd'), parking.get('estimatedEnd'));
    if (extra < 0) fail(SCRIPT_FAILED, 'O tempo comprado não pode ser reduzido.');
    if (extra > 0) transactions.push(await pay(user, parking, vacancy, extra));
  } else if (old.get('status') === 'ACTIVE' && parking.get('status') === 'FINISHED') {
    const now = new Date();
    const end = parking.get('estimatedEnd');
    parking.set('endsAt', now < end ? now : end);
    const unused = Math.floor((end.getTime() - now.getTime()) / 60000);
    const bought = minutesBetween(parking.get('startedAt'), end);
    if (vacancy.get('city').get('allowsParkingRefund') && unused > 0 && bought > 0) {
      await Parse.Object.fetchAll(transactions, M);
      const paid = -Math.round(transactions.reduce((sum, t) => sum + (t.get('type') === 'PARKING_PAYMENT' ? t.get('value') : 0), 0) * 100);
      const refund = Math.floor(paid * unused / bought);
      const origin = parking.get('originPaymentBalance') === 'CASHBACK' ? 'CASHBACK' : 'USER_BALANCE';
      if (refund > 0) {
        transactions.push(await moveBalance(user, origin, vacancy.get('city'), refund, {
          type: 'PARKING_REFUND', paymentMethod: origin === 'CASHBACK' ? 'CASHBACK' : 'BALANCE',
          origin: vacancy.get('sectors') ? vacancy.get('sectors').get('name') : vacancy.get('name'),
          vehiclePlate: parking.get('vehiclePlate'),
        }));
      }
    }
  }
  parking.set('transactions', transactions);
});
